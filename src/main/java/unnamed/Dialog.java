package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCore;

/**
 * Copy A's tutorial dialog over the world map: a popup that holds the map's soft keys and taps
 * while it is open (active). OK or the right soft key closes it and gives the map its menu back.
 * count is the number of dialogs shown since reset(); the level-13 one stops at 8. It shows the
 * tutorial text (Strings.tutorialText); closing it ends the pending first-play dialog.
 */
public final class Dialog extends BasePopup implements Action {
	public static boolean active;
	public static int count;
	/** The screen under the dialog, and its menu soft key, which the dialog's owner may take away. */
	private Screen2 screen;
	private MenuItem screenMenu;

	public Dialog() {
		super.item = new MenuItem(Strings.OK, this);
	}

	public void show() {
		screen = GameCore.currentScreen;
		screenMenu = screen.menu;
		count++;
		active = true;
		super.visible = true;
		GameCore.activePopup = this;
	}

	/** The dialog of the first level played. */
	public void showStart() {
		show();
	}

	/** The dialog of a level that the game controller runs. */
	public void showLevel(HelpText level) {
		show();
	}

	/** The closing dialog of the tutorial. */
	public void showEnd() {
		show();
	}

	/** Starts the tutorial's count again. */
	public static void reset() {
		count = 0;
		active = false;
	}

	/** Either soft key or FIRE is OK. */
	public void update() {
		GameCore.handleSoftKeys(super.item, null, super.item);
		super.update();
	}

	public void paint(Graphics g) {
		GameCore.draw(g);
		int w = GameCore.width - 2 * Screen2.borderWidth;
		int h = GameCore.height / 3;
		g.setColor(Primitives.palette[0]);
		g.fillRect(Screen2.borderWidth, GameCore.centerY - h / 2, w, h);
		g.setColor(Primitives.palette[2]);
		g.drawRect(Screen2.borderWidth, GameCore.centerY - h / 2, w, h);
		Vector lines = GameCore.textRenderer.wrapText(Strings.tutorialText, w - 16);
		for (int i = 0; i < lines.size(); i++) {
			GameCore.textRenderer.drawText(g, (String) lines.elementAt(i), GameCore.screenCenterX,
					GameCore.centerY - h / 2 + 8 + i * GameView.lineHeight, 2);
		}
		GameCore.drawSoftKeys(g, super.item, null, null);
	}

	public void handleKey(int value, int param) {
		execute();
	}

	/** Closes the dialog: the screen under it takes keys and taps again and gets its menu back. */
	public void execute() {
		GameCore.dialogPending = false;
		active = false;
		GameCore.activePopup = null;
		GameCore.dialog = null;
		screen.menu = screenMenu;
	}
}
