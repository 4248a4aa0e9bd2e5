package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.StatusReporterAlt;
import main.GameApp;

/**
 * Copy B's start menu, the first screen: its entries open in the text popup, and the left soft
 * key opens them again. Once logged in, the same screen holds the game's main menu; run as an
 * action (the world map's root menu), it opens over the current screen, which its back entry
 * shows again.
 */
public final class StartMenu2 extends BaseScreen implements Action2 {
	private static final int OPEN = 0;
	private static final int SETTINGS = 1;
	private static final int EXIT = 2;
	private static final int BACK = 3;

	/** In the game: the main menu, with log out and back, hosts the mod's main entries. */
	private final boolean playing;

	public StartMenu2() {
		this(false);
	}

	public StartMenu2(boolean playing) {
		this.playing = playing;
		super.leftMenu = new MenuItem3(Strings2.ROOT_TITLE, OPEN);
		if (playing) {
			// The game's menu, and the way back to the normal mode.
			super.rightMenu = new MenuItem3(Strings2.itemMenuLabel, new ShowItemDialogAction(super.leftMenu));
		}
	}

	public void activate() {
		super.activate();
		onCommand(OPEN, -1);
	}

	/** Opens over the current screen, which is remembered for the back entry. */
	public void show() {
		ScreenStack.getInstance().push(StatusReporterAlt.activeScreen);
		activate();
	}

	public void onCommand(int kind, int param) {
		Vector items = new Vector();
		switch (kind) {
			case OPEN:
				items.addElement(new MenuItem3(Strings2.ITEM_SETTINGS, SETTINGS));
				items.addElement(new MenuItem3(Strings2.ITEM_EXIT, EXIT));
				if (this.playing) {
					items.insertElementAt(new MenuItem3(Strings2.logout, new ResetGameAction3()), 0);
					items.addElement(new MenuItem3(Strings2.BACK, BACK));
					items.addElement(new MenuItem3(Strings2.NEW_GAME, new OpenHelpAction()));
					MenuBuilder2.fillMainMenu(items);
				} else {
					MenuBuilder2.addSavedListItem(items);
				}
				StatusReporterAlt.showMenu(Strings2.ROOT_TITLE, items);
				break;
			case SETTINGS:
				showSettings();
				break;
			case EXIT:
				GameApp.midlet.destroyApp(true);
				break;
			case BACK:
				ScreenStack.getInstance().back();
				break;
		}
	}

	/** The settings menu: the sound entries and back, after the mod's entries. */
	public static void showSettings() {
		Vector items = new Vector();
		items.addElement(new MenuItem3(Strings2.soundLabels[0], new ToggleSoundAction((byte) 0)));
		items.addElement(new MenuItem3(Strings2.soundLabels[1], new ToggleSoundAction((byte) 1)));
		items.addElement(new MenuItem3(Strings2.BACK, OPEN));
		MenuBuilder2.fillSecondaryMenu(items);
		StatusReporterAlt.showMenu(Strings2.ITEM_SETTINGS, items);
	}

	public void drawContents(Graphics g) {
		StatusReporterAlt.font.drawString(g, Strings2.ROOT_TITLE, StatusReporterAlt.screenCenterX, StatusReporterAlt.centerY, 2);
		super.drawContents(g);
	}
}
