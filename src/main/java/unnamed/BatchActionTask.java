/*
 * Background routine that walks the member and soldier lists, sends item orders through Network2
 * for whatever each one needs, and then reports whether anything was sent. execute starts at most
 * one thread at a time through the static running flag, which run sets and clears on each return
 * after the early check. The work runs in a fixed order: order 100 for every member, food and
 * drink, optional member healing, a healing item chosen by soldier type, per-soldier needs, and
 * finally, when healAll is set, repeated orders to top up soldier health. Every item id comes from
 * a slot in ScratchTask.buffer. Running out of some items ends the whole run with a message, while
 * others only change a soldier's label.
 */
package unnamed;

import main.GameCore;

import multime.MultiME;

final class BatchActionTask implements Action, Runnable {

    /**
     * When true, the member-healing pass and the final soldier health top-up pass also run.
     */
    private boolean healAll;
    private static boolean running;

    static {
        MultiME.classLoaded("cl");
        running = false;
    }

    public BatchActionTask(boolean both) {
        this.healAll = both;
    }

    public final void execute() {
        // A thread already running makes this call do nothing.
        if (running) {
            return;
        }
        new Thread(this).start();
    }

    public final void run() {
        // When ResourceVerifier.verified is set, an error message is shown and nothing is sent.
        // running is left alone because it was never set.
        if (ResourceVerifier.verified) {
            GameCore.showMessage(
                new StringBuffer().append(Texts.errorStart)
                    .append(Texts.errorBusy).append(Texts.errorMid)
                    .append(Texts.errorOffline).append(Texts.errorRetry)
                    .append(Texts.errorEnd)
                    .toString()
            );
            return;
        }
        running = true;
        GameCore.setStatus(Texts.batchStatus);
        int done = 0;
        // Holds the player id used as the first argument of each member order.
        int count = GameState.playerId;
        for (int i = 0; i < GameState.members.size(); i++) {
            // Every member gets order 100 first, with no pause between sends.
            Network2.getInstance().sendOrder(count, i, 100);
        }
        // Food uses buffer[12] and drink uses buffer[13], sent per member by its flags. The first
        // member whose item has run out stops the run, and sends already made stay in place.
        for (int i = 0; i < GameState.members.size(); i++) {
            Member member;
            if ((member = (Member) GameState.members.elementAt(i)).needsFood) {
                if (GameUtils.getItemCount(ScratchTask.buffer[12]) > 0) {
                    Network2.getInstance().sendOrder(count, i, ScratchTask.buffer[12]);
                    done = 1;
                    GameUtils.pause(20);
                } else {
                    GameCore.showMessage(Texts.outOfHealing);
                    running = false;
                    return;
                }
            }
            if (member.needsDrink) {
                if (GameUtils.getItemCount(ScratchTask.buffer[13]) > 0) {
                    Network2.getInstance().sendOrder(count, i, ScratchTask.buffer[13]);
                    done = 1;
                    GameUtils.pause(20);
                } else {
                    GameCore.showMessage(Texts.outOfElixir);
                    running = false;
                    return;
                }
            }
        }
        // A longer pause separates the need passes from the healing pass.
        GameUtils.pause(200);
        if (this.healAll) {
            for (int i = 0; i < GameState.members.size(); i++) {
                Member member;
                if ((member = (Member) GameState.members.elementAt(i)).health < 95
                    || member.needsHeal) {
                    // The run stops only when both healing items are out. buffer[1] is preferred
                    // while held, otherwise buffer[0] is sent.
                    if (GameUtils.getItemCount(ScratchTask.buffer[0]) <= 0
                        && GameUtils.getItemCount(ScratchTask.buffer[1]) <= 0) {
                        GameCore.showMessage(Texts.noSupplies);
                        running = false;
                        return;
                    }
                    if (GameUtils.getItemCount(ScratchTask.buffer[1]) > 0) {
                        Network2.getInstance().sendOrder(count, i, ScratchTask.buffer[1]);
                    } else {
                        Network2.getInstance().sendOrder(count, i, ScratchTask.buffer[0]);
                    }
                    done = 1;
                    GameUtils.pause(20);
                }
            }
        }
        // Each soldier gets a floating label 45 pixels above it: not ready, healing sent, no
        // healing item, or no healer for its type.
        for (int i = 0; i < GameState.soldiers.size(); i++) {
            Soldier unit;
            if (!(unit = (Soldier) GameState.soldiers.elementAt(i)).ready) {
                (unit.label = new TextLabel(25, Texts.unitNotReady, (byte) 0))
                    .setPosition(unit.x, unit.y - 45);
            } else {
                int need;
                // Maps type ids to a buffer slot: 50 and 56 use slot 6; 51, 52 and 55 use slot 7;
                // 53 uses slot 8; 54 uses slot 5. Any other type gets -1, meaning no item applies.
                switch (unit.typeId) {
                case 50:
                    need = ScratchTask.buffer[6];
                    break;
                case 51:
                    need = ScratchTask.buffer[7];
                    break;
                case 53:
                    need = ScratchTask.buffer[8];
                    break;
                case 52:
                    need = ScratchTask.buffer[7];
                    break;
                case 54:
                    need = ScratchTask.buffer[5];
                    break;
                case 55:
                    need = ScratchTask.buffer[7];
                    break;
                case 56:
                    need = ScratchTask.buffer[6];
                    break;
                default:
                    need = -1;
                }
                if (need != -1) {
                    if (GameUtils.getItemCount(need) > 0) {
                        // Unlike the member passes, this send has no pause after it.
                        Network2.getInstance().sendOrder(
                            GameState.playerId, unit.memberId, need
                        );
                        (unit.label = new TextLabel(25, Texts.unitHealing, (byte) 0))
                            .setPosition(unit.x, unit.y - 45);
                        done = 1;
                    } else {
                        (unit.label = new TextLabel(25, Texts.unitNoHealing, (byte) 0))
                            .setPosition(unit.x, unit.y - 45);
                    }
                } else {
                    (unit.label = new TextLabel(25, Texts.unitNoHealer, (byte) 0))
                        .setPosition(unit.x, unit.y - 45);
                }
            }
        }
        // The status shows progress, e.g. the second of five soldiers gives the prefix followed by
        // "2/5)".
        for (int i = 0; i < GameState.soldiers.size(); i++) {
            GameCore.setStatus(
                new StringBuffer().append(Texts.progressPrefix)
                    .append(i + 1).append('/')
                    .append(GameState.soldiers.size()).append(")")
                    .toString()
            );
            Soldier unit = (Soldier) GameState.soldiers.elementAt(i);
            String msg = "";
            // needs[0] uses buffer[10] and needs[1] uses buffer[9], and missing items here only
            // change the label. Results are joined with ", ", so a soldier that needs both but
            // holds only the cure item reads statusNoHealer, ", ", statusCured. A soldier with
            // neither need keeps its earlier label.
            if (unit.needs[0]) {
                if (GameUtils.getItemCount(ScratchTask.buffer[10]) > 0) {
                    Network2.getInstance().sendOrder(
                        GameState.playerId,
                        unit.memberId,
                        ScratchTask.buffer[10]
                    );
                    GameUtils.pause(100);
                    msg = Texts.statusHealedUnit;
                    done = 1;
                } else {
                    msg = Texts.statusNoHealer;
                }
            }
            if (unit.needs[1]) {
                if (GameUtils.getItemCount(ScratchTask.buffer[9]) > 0) {
                    Network2.getInstance().sendOrder(
                        GameState.playerId,
                        unit.memberId,
                        ScratchTask.buffer[9]
                    );
                    GameUtils.pause(100);
                    if (!msg.equals("")) {
                        msg = msg + ", ";
                    }
                    msg = msg + Texts.statusCured;
                    done = 1;
                } else {
                    if (!msg.equals("")) {
                        msg = msg + ", ";
                    }
                    msg = msg + Texts.statusNoCure;
                }
            }
            if (!msg.equals("")) {
                (unit.label = new TextLabel(25, msg, (byte) 0))
                    .setPosition(unit.x, unit.y - 45);
            }
        }
        if (this.healAll) {
            for (int i = 0; i < GameState.soldiers.size(); i++) {
                GameCore.setStatus(
                    new StringBuffer().append(Texts.progressPrefix2)
                        .append(i + 1).append('/')
                        .append(GameState.soldiers.size()).append(")")
                        .toString()
                );
                Soldier unit;
                // Heroes and soldiers at exactly 100 health are skipped.
                if ((unit = (Soldier) GameState.soldiers.elementAt(i))
                    .health != 100 && !(unit instanceof Hero)) {
                    if (GameUtils.getItemCount(ScratchTask.buffer[11]) > 0) {
                        // one item restores up to 20 health points
                        int count2 = (100 - unit.health) / 20;
                        // Rounds up. Health 45 gives 55 / 20 = 2, plus 1 for the remainder, so 3
                        // orders; health 60 gives exactly 2. Testing health instead of 100 -
                        // health gives the same result because 100 is a multiple of 20.
                        if (unit.health % 20 != 0) {
                            count2++;
                        }
                        // All orders go out back to back with no pause, and the held count is not
                        // checked again between them.
                        for (int j = 0; j < count2; j++) {
                            Network2.getInstance().sendOrder(
                                GameState.playerId,
                                unit.memberId,
                                ScratchTask.buffer[11]
                            );
                        }
                        done = 1;
                        (unit.label = new TextLabel(25, Texts.unitWounded, (byte) 0))
                            .setPosition(unit.x, unit.y - 45);
                    } else {
                        // Running out here ends the run before the final summary.
                        GameCore.showMessage(Texts.outOfUnits);
                        running = false;
                        return;
                    }
                }
            }
        }
        // done only picks between the finished and nothing-done messages.
        if (done != 0) {
            GameCore.showMessage(Texts.batchDone);
        } else {
            GameCore.showMessage(Texts.batchNothing);
        }
        running = false;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("cl");
        running = false;
    }

    /**
     * Clears the shared flag so execute can start a new thread.
     */
    public static void staticSuperCleaningRoutine() {
        running = false;
    }
}
