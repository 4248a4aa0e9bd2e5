/*
 * Menu action that resets the view offset, moves the shared cursor to the tile under the target
 * slot, then passes the slot to GameData.selectTarget. Tiles are pixel positions divided by the
 * tile size.
 */
package unnamed;

import main.StatusReporterAlt;
import multime.MultiME;

final class SetTargetAction implements Action2 {
	static {
		MultiME.classLoaded("qc");
	}

	private GameData owner;
	private final PlayerSlot target;

	SetTargetAction(GameData owner, PlayerSlot target) {
		this.owner = owner;
		this.target = target;
	}

	public final void show() {
		StatusReporterAlt.viewOffset = 0;
		GameData.cursor.col = this.target.x
				/ World.tileSize;
		GameData.cursor.row = this.target.y
				/ World.tileSize;
		GameData.selectTarget(this.owner, this.target);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("qc");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
