package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.StatusReporterAlt;

/**
 * Copy B's tutorial dialog over the world map (twin of copy A's Dialog): a popup that holds the
 * map's soft keys and taps while it is open (active). OK or the right soft key closes it and gives
 * the map its menu back. count is the number of dialogs shown since reset(); the level-13 one (of
 * the banner, InputState) stops at 8. The tutorial texts are not in the first commit, so the
 * panel shows none. A's show() (open the dialog) is open() here, since show() is Action2's run,
 * which closes it (A's execute()).
 */
public final class Dialog2 extends MenuBase implements Action2 {
	public static boolean active;
	public static int count;
	/** The screen under the dialog, and its menu soft key, which the dialog's owner may take away. */
	private BaseScreen screen;
	private MenuItem3 screenMenu;

	public Dialog2() {
		super.selectedItem = new MenuItem3(Strings2.OK, this);
	}

	public void open() {
		screen = StatusReporterAlt.activeScreen;
		screenMenu = screen.rightMenu;
		count++;
		active = true;
		super.visible = true;
		StatusReporterAlt.popup = this;
	}

	/** The dialog of the first level played. */
	public void showStart() {
		open();
	}

	/** The dialog of a level that the game controller runs. */
	public void showLevel(GameLogic level) {
		open();
	}

	/** The closing dialog of the tutorial. */
	public void showEnd() {
		open();
	}

	/** Starts the tutorial's count again. */
	public static void reset() {
		count = 0;
		active = false;
	}

	/** Either soft key or FIRE is OK. */
	public void update() {
		StatusReporterAlt.handleSoftKeys(super.selectedItem, null, super.selectedItem);
		super.update();
	}

	public void paint(Graphics g) {
		StatusReporterAlt.drawBackground(g);
		int w = StatusReporterAlt.screenWidth - 2 * BaseScreen.margin;
		int h = StatusReporterAlt.height / 3;
		g.setColor(ListMenu.palette[0]);
		g.fillRect(BaseScreen.margin, StatusReporterAlt.centerY - h / 2, w, h);
		g.setColor(ListMenu.palette[2]);
		g.drawRect(BaseScreen.margin, StatusReporterAlt.centerY - h / 2, w, h);
		Vector lines = StatusReporterAlt.font.wrap(Strings2.tutorialText, w - 16);
		for (int i = 0; i < lines.size(); i++) {
			StatusReporterAlt.font.drawString(g, (String) lines.elementAt(i), StatusReporterAlt.screenCenterX,
					StatusReporterAlt.centerY - h / 2 + 8 + i * UiConstants.lineHeight, 2);
		}
		StatusReporterAlt.drawSoftKeys(g, super.selectedItem, null, null);
	}

	public void handleKey(int kind, int param) {
		show();
	}

	/** Closes the dialog: the screen under it takes keys and taps again and gets its menu back. */
	public void show() {
		StatusReporterAlt.dialogPending = false;
		active = false;
		StatusReporterAlt.popup = null;
		StatusReporterAlt.dialog = null;
		screen.rightMenu = screenMenu;
	}
}
