/*
 * Menu action that moves the shared map cursor onto the tile under a player slot and then switches
 * its owning game data to mode 1, passing the stored last mode.
 */
package unnamed;

import multime.MultiME;

final class CenterTargetAction implements Action2 {
	static {
		MultiME.classLoaded("qe");
	}

	private final PlayerSlot target;
	private GameData owner;

	CenterTargetAction(GameData owner, PlayerSlot target) {
		this.owner = owner;
		this.target = target;
	}

	public final void show() {
		// Pixel position divided by tile size gives the tile, e.g. x 50 with tile size 16 gives
		// column 3.
		GameData.cursor.col = this.target.x
				/ World.tileSize;
		GameData.cursor.row = this.target.y
				/ World.tileSize;
		GameData.changeMode(this.owner, (byte) 1,
				GameData.lastMode);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("qe");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
