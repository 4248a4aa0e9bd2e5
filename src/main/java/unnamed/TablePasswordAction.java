/*
 * Sends a join for the room, passing playerCount narrowed to a byte and the typed text, then
 * closes the menu. It runs after TableNumberAction has stored that count.
 */
package unnamed;

import main.GameCore;

import multime.MultiME;

final class TablePasswordAction implements Action {
    static {
        MultiME.classLoaded("jx");
    }

	private TableListScreen room;

	TablePasswordAction(TableListScreen room) {
		this.room = room;
	}

	public final void execute() {
		InputDialog input;
		LobbyClient.instance().sendJoin(this.room.roomNumber, (byte)this.room.playerCount, (input = GameCore.inputDialog).input.getText());
		GameCore.closeMenu();
	}
        public static void staticClinitSuperClone() {
            MultiME.classLoaded("jx");
        }

        public static void staticSuperCleaningRoutine() {
        }
}
