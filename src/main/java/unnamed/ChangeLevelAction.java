/*
 * Menu action that moves the player and camera to the board's stored cell, when there is one, and
 * puts the board into a dragging state with cursor X set to code. It then replaces the board's
 * menus with one item whose ShowMenuAction carries this action, code and label on to the next
 * step.
 */
package unnamed;

import main.GameMidlet;

import multime.MultiME;

final class ChangeLevelAction implements Action {

	final ScreenManager board;
	private final int code;
	private final String label;

	static {
		MultiME.classLoaded("it");
	}

	ChangeLevelAction(ScreenManager board, int code, String label) {
		this.board = board;
		this.code = code;
		this.label = label;
	}

	public final void execute() {
		ScreenManager.prepare(board);
		// -1 means no stored cell; player and camera then stay where they are.
		if(ScreenManager.getX(board) != -1) {
			ScreenManager.setX(board, ScreenManager.getX(board));
			ScreenManager.setY(board, ScreenManager.getY(board));
			// grid cells are 24 units wide
			((Actor) GameMidlet.player).x = ScreenManager.getX(board) * Config.tileSize;
			((Actor) GameMidlet.player).y = ScreenManager.getY(board) * Config.tileSize;
			Camera2.getInstance().setPosition(((Actor) GameMidlet.player).x * GameView.scale, ((Actor) GameMidlet.player).y * GameView.scale);
		}
		ScreenManager.needsRedraw = true;
		ScreenManager.dragging = true;
		ScreenManager.setCursorX(board, code);
		board.activeMenu = new MenuItem(Strings.DIALOG_TITLE,
						new ShowMenuAction(this, code, label));
		board.menu = null;
		board.pendingMenu = null;
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("it");
	}

	public static void staticSuperCleaningRoutine() {}

}
