/*
 * Joins the seat selected on the owning room screen, sending the text typed into the shared input
 * dialog, then closes the menu. The room screen opens the dialog with this action when the chosen
 * seat is locked.
 */
package unnamed;

import main.GameCore;

import multime.MultiME;

final class TableJoinAction implements Action {
    

	private TableListScreen owner;

	static {
            MultiME.classLoaded("jt");
        }

	TableJoinAction(TableListScreen owner) {
		this.owner = owner;
	}

	public final void execute() {
		TableListScreen room;
		// The seat is read when the dialog is confirmed, so it follows the selection at that
		// moment.
		Seat seat = (Seat)(room = this.owner).seats.elementAt(room.selectedIndex);
		LobbyClient.instance().sendJoin(room.roomNumber, seat.seatId, GameCore.inputDialog.input.getText());
		GameCore.closeMenu();
	}
        public static void staticClinitSuperClone() {
            MultiME.classLoaded("jt");
        }

        public static void staticSuperCleaningRoutine() {
        }
}
