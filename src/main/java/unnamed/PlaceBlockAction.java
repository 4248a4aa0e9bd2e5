/*
 * Menu action that creates a map object of kind 2 for the chosen block at the board's cursor cell,
 * adds it to the inventory and sets the board's label to the block name.
 */
package unnamed;

import multime.MultiME;

final class PlaceBlockAction implements Action {

	private ScreenManager board;
	private final TileInfo block;
	private final String name;

	static {
		MultiME.classLoaded("iw");
	}

	PlaceBlockAction(ScreenManager board, TileInfo block, String name) {
		this.board = board;
		this.block = block;
		this.name = name;
	}

	public final void execute() {
		// Cell to units: with tileSize t, cursor (3, 4) puts the piece at (3t, 4t).
		MapObject piece = new MapObject(2,
						ScreenManager.getCursorX(board) * Config.tileSize,
						ScreenManager.getCursorY(board) * Config.tileSize,
						1, block.id);
		InventoryManager.getInstance().add(piece);
		ScreenManager.setLabel(board, name);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("iw");
	}

	public static void staticSuperCleaningRoutine() {}

}
