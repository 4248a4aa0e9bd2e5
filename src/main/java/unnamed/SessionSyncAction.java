/*
 * Menu action that sends the current world selection, as a room id, with the chosen entry id to
 * the server; with no selection it does nothing.
 */
package unnamed;

import main.StatusReporterAlt;
import multime.MultiME;

final class SessionSyncAction implements Action2 {
	static {
		MultiME.classLoaded("qb");
	}

	private GameData owner;
	private final EntityRecord entry;
	private final ItemInfo view;

	SessionSyncAction(GameData owner, ItemInfo view, EntityRecord entry) {
		this.owner = owner;
		this.view = view;
		this.entry = entry;
	}

	public final void show() {
		if (World.selected != null) {
			// Mode 4 items first enter mode 4 locally for the entry and make the selection the
			// owner's active unit, marked waiting from now.
			if (this.view.mode == 4) {
				GameData.changeMode(this.owner, (byte) 4,
						this.entry.id);
				this.owner.activeUnit = (Unit) World.selected;
				this.owner.activeUnit.waiting = true;
				this.owner.activeUnit.startTime = StatusReporterAlt.nowMillis();
			}

			ServerClient.getInstance().sendSelection(GameData.playerId,
					((RoomInfo) World.selected).id, this.entry.id);
		}

	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("qb");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
