/*
 * Joins a locked seat once its password is entered: sends the room number, the selected seat's id
 * and the typed text, then closes the menu.
 */
package unnamed;

import main.StatusReporterAlt;

import multime.MultiME;

final class RoomJoinAction implements Action2 {
    

	private RoomSelectScreen owner;

	static {
            MultiME.classLoaded("we");
        }

	RoomJoinAction(RoomSelectScreen owner) {
		this.owner = owner;
	}

	public final void show() {
		RoomSelectScreen room;
		// The seat is read when the prompt is confirmed, from the screen's current selectedIndex.
		Seat seat = (Seat)(room = this.owner).seats.elementAt(room.selectedIndex);
		NetworkClient.instance().sendJoin(room.roomNumber, seat.seatId, StatusReporterAlt.textInput.editor.getText());
		StatusReporterAlt.closeMenu();
	}
        public static void staticClinitSuperClone() {
            MultiME.classLoaded("we");
        }

        public static void staticSuperCleaningRoutine() {
        }
}
