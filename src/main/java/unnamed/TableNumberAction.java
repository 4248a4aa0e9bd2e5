/*
 * Reads the dialog's text as the room's playerCount, then opens the password prompt. Text that
 * does not parse stops the flow, and no prompt opens.
 */
package unnamed;

import main.GameCore;

import multime.MultiME;

final class TableNumberAction implements Action {
    static {
        MultiME.classLoaded("jy");
    }

	private TableListScreen room;

	TableNumberAction(TableListScreen room) {
		this.room = room;
	}

	public final void execute() {
		try {
			InputDialog input;
			this.room.playerCount = Integer.parseInt((input = GameCore.inputDialog).input.getText());
		} catch (Exception e) {
			return;
		}

		this.room.openStartPrompt();
	}
        public static void staticClinitSuperClone() {
            MultiME.classLoaded("jy");
        }

        public static void staticSuperCleaningRoutine() {
        }
}
