/*
 * Menu action that reports a chosen unit and index to the server, entering mode 4 locally first
 * when the item asks for it.
 */
package unnamed;

import main.StatusReporterAlt;
import multime.MultiME;

final class EnterScreenAction implements Action2 {
	static {
		MultiME.classLoaded("pv");
	}

	private GameData owner;
	private final Unit command;
	private final ItemInfo item;
	private final short index;

	EnterScreenAction(GameData owner, ItemInfo item, short index, Unit command) {
		this.owner = owner;
		this.item = item;
		this.index = index;
		this.command = command;
	}

	public final void show() {
		// In mode 4 the unit becomes both the world selection and the owner's active unit, marked
		// waiting from the current time, before the selection is sent.
		if (this.item.mode == 4) {
			GameData.changeMode(this.owner, (byte) 4, this.index);
			World.selected = this.command;
			this.owner.activeUnit = (Unit) World.selected;
			this.owner.activeUnit.waiting = true;
			this.owner.activeUnit.startTime = StatusReporterAlt.nowMillis();
		}

		ServerClient.getInstance().sendSelection(GameData.playerId, this.command.id,
				this.index);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("pv");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
