package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCore;
import main.GameMidlet;

/**
 * Copy A's start menu, the first screen: its entries open in the text popup, and the left soft
 * key opens them again. Once logged in, the same screen holds the game's main menu; run as an
 * action (the world map's root menu), it opens over the current screen, which its back entry
 * shows again.
 */
public final class StartMenu extends Screen2 implements Action {
	private static final int OPEN = 0;
	private static final int SETTINGS = 1;
	private static final int EXIT = 2;
	private static final int BACK = 3;

	/** In the game: the main menu, with log out and back, hosts the mod's main entries. */
	private final boolean playing;

	public StartMenu() {
		this(false);
	}

	public StartMenu(boolean playing) {
		this.playing = playing;
		super.activeMenu = new MenuItem(Strings.ROOT_TITLE, OPEN);
		if (playing) {
			// The game's menu, and the way back to the normal mode.
			super.menu = new MenuItem(Strings.mainMenuLabel, new OpenPanelAction(super.activeMenu));
		}
	}

	public void onEnter() {
		super.onEnter();
		handleEvent(OPEN, -1);
	}

	/** Opens over the current screen, which is remembered for the back entry. */
	public void execute() {
		ScreenHistory.getInstance().push(GameCore.currentScreen);
		onEnter();
	}

	public void handleEvent(int value, int param) {
		Vector items = new Vector();
		switch (value) {
			case OPEN:
				items.addElement(new MenuItem(Strings.ITEM_SETTINGS, SETTINGS));
				items.addElement(new MenuItem(Strings.ITEM_EXIT, EXIT));
				if (this.playing) {
					items.insertElementAt(new MenuItem(Strings.logout, new ResetAction()), 0);
					items.addElement(new MenuItem(Strings.BACK, BACK));
					HelperMenus.addMainMenu(items);
				} else {
					HelperMenus.addServerEntry(items);
				}
				GameCore.showMenu(Strings.ROOT_TITLE, items);
				break;
			case SETTINGS:
				showSettings();
				break;
			case EXIT:
				GameMidlet.instance.destroyApp(true);
				break;
			case BACK:
				ScreenHistory.getInstance().back();
				break;
		}
	}

	/** The settings menu: the sound entries and back, after the mod's entries. */
	public static void showSettings() {
		Vector items = new Vector();
		items.addElement(new MenuItem(Strings.soundLabels[0], new SoundToggleAction((byte) 0)));
		items.addElement(new MenuItem(Strings.soundLabels[1], new SoundToggleAction((byte) 1)));
		items.addElement(new MenuItem(Strings.BACK, OPEN));
		HelperMenus.addSettingsMenu(items);
		GameCore.showMenu(Strings.ITEM_SETTINGS, items);
	}

	public void paint(Graphics g) {
		GameCore.textRenderer.drawText(g, Strings.ROOT_TITLE, GameCore.screenCenterX, GameCore.centerY, 2);
		super.paint(g);
	}
}
