/*
 * Last step of the start chain: sends a join request with the room number, the playerCount stored
 * by CountInputAction and the text just typed, then closes the menu.
 */
package unnamed;

import main.StatusReporterAlt;

import multime.MultiME;

final class StartGameAction2 implements Action2 {
    static {
        MultiME.classLoaded("wi");
    }

	private RoomSelectScreen room;

	StartGameAction2(RoomSelectScreen room) {
		this.room = room;
	}

	public final void show() {
		TextInput input;
		// playerCount is narrowed to a byte, so values above 127 wrap: 200 becomes -56.
		NetworkClient.instance().sendJoin(this.room.roomNumber, (byte)this.room.playerCount, (input = StatusReporterAlt.textInput).editor.getText());
		StatusReporterAlt.closeMenu();
	}
        public static void staticClinitSuperClone() {
            MultiME.classLoaded("wi");
        }

        public static void staticSuperCleaningRoutine() {
        }
}
