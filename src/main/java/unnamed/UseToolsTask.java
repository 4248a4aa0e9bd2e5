/*
 * Walks GameData.animals once on the calling thread. For each unit whose hungry flag is set, it
 * sends a feed request with the table item chosen by the unit's type, provided that item is in
 * stock. Every unit gets a bubble 45 pixels above it showing its outcome. One closing message
 * depends on whether any request was sent and whether some unit found its item out of stock. The
 * pass is skipped while PollingFetcher.verified is set.
 */
package unnamed;

import main.StatusReporterAlt;

import java.util.Vector;

import multime.MultiME;

final class UseToolsTask implements Action2 {

    public final void show() {
        if (PollingFetcher.verified) {
            return;
        }

        Vector units = GameData.animals;
        int applied = 0;
        String lastFailure = null;

        for (int index = 0; index < units.size(); index++) {
            Unit unit = (Unit) units.elementAt(index);

            // Units without the hungry flag get the noToolText bubble and send no request.
            if (!unit.hungry) {
                unit.bubble = new TextBubble(25, Texts2.noToolText, (byte) 0);
                unit.bubble.setPosition(unit.x, unit.y - 45);
            } else {
                int toolItem;
                // Type to item: types 50 and 56 use table[6], types 51, 52 and 55 use table[7],
                // type 53 uses table[8], type 54 uses table[5], and any other type gives -1.
                switch (unit.type) {
                    case 50:
                        toolItem = EmptyTask.table[6];
                        break;
                    case 51:
                        toolItem = EmptyTask.table[7];
                        break;
                    case 52:
                        toolItem = EmptyTask.table[7];
                        break;
                    case 53:
                        toolItem = EmptyTask.table[8];
                        break;
                    case 54:
                        toolItem = EmptyTask.table[5];
                        break;
                    case 55:
                        toolItem = EmptyTask.table[7];
                        break;
                    case 56:
                        toolItem = EmptyTask.table[6];
                        break;
                    default:
                        toolItem = -1;
                        break;
                }
                if (toolItem != -1) {
                    if (Utils.getItemCount(toolItem) > 0) {
                        // Requests go out back to back, with no sleep between units.
                        ServerClient.getInstance().feed(GameData.mapId, unit.slot, toolItem);
                        unit.bubble = new TextBubble(25, Texts2.toolUsedText, (byte) 0);
                        unit.bubble.setPosition(unit.x, unit.y - 45);
                        applied = 1;
                    } else {
                        unit.bubble = new TextBubble(25, Texts2.noToolsLeftText, (byte) 0);
                        unit.bubble.setPosition(unit.x, unit.y - 45);
                        // lastFailure only records that some unit lacked stock, and every such
                        // failure stores the same text.
                        lastFailure = Texts2.noToolsLeftText;
                    }
                } else {
                    unit.bubble = new TextBubble(25, Texts2.cannotUseText, (byte) 0);
                    unit.bubble.setPosition(unit.x, unit.y - 45);
                }
            }
        }

        // With no request sent, the plain message is shown even if items ran out. When some
        // requests went out and some units lacked stock, a prompt is shown whose MessageTask
        // displays promptPrefix followed by the failure text.
        if (applied == 0) {
            StatusReporterAlt.showMessage(Texts2.noUseMessage);
        } else if (lastFailure != null) {
            StatusReporterAlt.showPrompt(Texts2.promptTitle, -1, new MessageTask(new StringBuffer().append(Texts2.promptPrefix).append(lastFailure).toString()));
        } else {
            StatusReporterAlt.showMessage(Texts2.toolsUsedMessage);
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("pf");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("pf");
    }
}

/*
UseToolsTask - Uses the item matching each unit's kind on every unit that has a tool.

Shows a text bubble above each unit with the result and reports a summary
message at the end.
*/
