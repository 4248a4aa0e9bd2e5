package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameApp;
import main.StatusReporterAlt;

import multime.MultiME;

/**
 * Copy B's avatar-creation screen (twin of copy A's PlayScreen; copy B's own file, "uu", is
 * missing): the items usable with the current variant in three lists, by category 50, 20 and 10,
 * the preview (StatusReporterAlt.board) over the backdrop, and the confirm that sends the avatar.
 */
public final class PlayScreen2 extends BaseScreen {
	
	private byte variant = 1;
	
	public int rotation = 0;
	private int index;
	public int cooldown;
	public int delay;
	private Vector largeItems;
	private Vector mediumItems;
	private Vector smallItems;
	private int tickCounter = 0;
	private static PlayScreen2 instance;

	static {
		MultiME.classLoaded("uu");
	}
	
	/**
	 * Created on first call; staticSuperCleaningRoutine clears it, so the next call builds a new
	 * screen.
	 */
	public static PlayScreen2 getInstance() {
		if(instance == null) instance = new PlayScreen2();
		return instance;
	}

	public final void onCommand(int id, int selection) {
		switch(id) {
			case 0:
				Vector entries = new Vector();
				entries.addElement(new MenuItem3(Strings2.YES, 0, this));
				entries.addElement(new MenuItem3(Strings2.NO, 1, this));
				StatusReporterAlt.showMenu(Strings2.TUTORIAL_QUESTION, entries);
				break;
			default:
				break;
		}
	}

	/**
	 * Choice 0 sets the first-play flag (StatusReporterAlt.showTutorial: the tutorials) and then
	 * falls through to the same message and the sending of the avatar as choice 1.
	 */
	public final void execute(int id) {
		switch(id) {
			case 0:
				StatusReporterAlt.showTutorial = true;
				// The tutorial dialog when the world map shows, and the hint after it.
				StatusReporterAlt.dialogPending = true;
				BaseScreen.hintCount = 1;
			case 1:
				StatusReporterAlt.showMessage(new StringBuffer(String.valueOf(Strings2.AVATAR_TITLE)).append("...").toString());
				Engine.getInstance().sendAvatar(GameApp.player, StatusReporterAlt.showTutorial);
				break;
			default:
				break;
		}
	}

	/**
	 * populateItems runs first so the random picks below index into lists built for the current
	 * variant. Entries are added in a fixed order: small, medium, item id 4, large, then entry 0.
	 */
	public final void activate() {
		GameApp.player.state = 0;
		populateItems();
		leftMenu = new MenuItem3(Strings2.avatarDoneLabel, 0);
		OwnedItem i = new OwnedItem();
		int rnd = RandomUtil.random.nextInt(smallItems.size());
		i.itemId = ((SpriteAnimation) smallItems.elementAt(rnd)).kind;
		GameApp.player.addEntry(i);
		i = new OwnedItem();
		rnd = RandomUtil.random.nextInt(mediumItems.size());
		i.itemId = ((SpriteAnimation) mediumItems.elementAt(rnd)).kind;
		GameApp.player.addEntry(i);
		i = new OwnedItem();
		i.itemId = 4;
		GameApp.player.addEntry(i);
		i = new OwnedItem();
		rnd = RandomUtil.random.nextInt(largeItems.size());
		i.itemId = ((SpriteAnimation) largeItems.elementAt(rnd)).kind;
		GameApp.player.addEntry(i);
		GameApp.player.addEntry(new OwnedItem((short) 0));
		GameApp.player.refresh();
		// A one-entry panel titled with the message: 150 by 170 at scale 1, 300 by 290 at scale 2.
		ListMenu.getInstance().setup(Strings2.AVATAR_TITLE, 150 * UiConstants.scale, 170 + (UiConstants.scale == 2 ? 120 : 0), 1);
		super.activate();
	}

	/**
	 * Rebuilds the lists from Drawer.values. It keeps items with animState 0 and layerIndex equal
	 * to the variant or 0 (A's dirX and dirY); other categories are dropped.
	 */
	private void populateItems() {
		GameApp.player.variant = variant;
		if(largeItems != null) {
			largeItems.removeAllElements();
			mediumItems.removeAllElements();
			smallItems.removeAllElements();
		}
		largeItems = new Vector();
		mediumItems = new Vector();
		smallItems = new Vector();
		// sort the items usable with the current variant by category
		for(int i = 0; i < Drawer.values.length; i++)
			if(Drawer.values[i] instanceof SpriteAnimation) {
				SpriteAnimation item = (SpriteAnimation) Drawer.values[i];
				if(item != null && (item.layerIndex == variant || item.layerIndex == 0) && item.animState == 0) if(item.offsetX == 50) largeItems.addElement(item);
				else if(item.offsetX == 20) mediumItems.addElement(item);
				else if(item.offsetX == 10) smallItems.addElement(item);
			}
		// Resetting index makes refreshSelection pick the first item of each list.
		index = 0;
		refreshSelection();
		// Mode 10 is left unchanged here and in update.
		if(GameApp.player.mode != 10) GameApp.player.setMode((byte) 1);
		GameApp.player.refresh();
	}

	/**
	 * Every 51st tick, mode becomes 1 with one chance in three and 0 otherwise.
	 */
	public final void update() {
		if(cooldown > 0) cooldown--;
		if(delay > 0) delay--;
		tickCounter++;
		if(tickCounter > 50) {
			tickCounter = 0;
			int rnd = RandomUtil.random.nextInt(3);
			if(GameApp.player.mode != 10) if(rnd == 0) GameApp.player.setMode((byte) 1);
			else GameApp.player.setMode((byte) 0);
		}
		GameApp.player.tick();
	}

	/**
	 * Up and down choose the row (rotation); left and right change it: the variant on row 0, the
	 * worn items on row 1.
	 */
	public final void handleInput() {
		super.handleInput();
		if (StatusReporterAlt.isKeyPressed(2)) {
			setRotation(rotation - 1);
		} else if (StatusReporterAlt.isKeyPressed(8)) {
			setRotation(rotation + 1);
		} else if (StatusReporterAlt.isKeyPressed(4)) {
			adjustIndex(-1);
			cooldown = 5;
		} else if (StatusReporterAlt.isKeyPressed(6)) {
			adjustIndex(1);
			delay = 5;
		}
	}

	/**
	 * Wraps into 0..1: below 0 gives 1, above 1 gives 0.
	 */
	public final void setRotation(int rotation) {
		this.rotation = rotation;
		if(this.rotation < 0) this.rotation = 1;
		if(this.rotation > 1) this.rotation = 0;
	}

	/**
	 * With rotation 0 this flips the variant between 1 and 2 and rebuilds the lists, which also
	 * puts index back to 0.
	 */
	public final void adjustIndex(int direction) {
		index += direction;
		if(index < 0) index = 1;
		if(index > 1) index = 0;
		if(rotation == 0) {
			if(variant == 1) variant = 2;
			else variant = 1;
			populateItems();
		} else refreshSelection();
	}

	public final void deactivate() {
		StatusReporterAlt.board.reset();
		super.deactivate();
	}

	/**
	 * Replaces each entry's item with the one at index in its category's list. The entry is
	 * unchanged when index is past that list's end.
	 */
	private void refreshSelection() {
		for(int i = 0; i < GameApp.player.wornItems.size(); i++) {
			OwnedItem entry = (OwnedItem) GameApp.player.wornItems.elementAt(i);
			SpriteAnimation item = (SpriteAnimation) Drawer.findItem(entry.itemId);
			if(item.offsetX == 50 && largeItems.size() != 0 && index < largeItems.size()) entry.itemId = ((SpriteAnimation) largeItems.elementAt(index)).kind;
			if(item.offsetX == 20 && mediumItems.size() != 0 && index < mediumItems.size()) entry.itemId = ((SpriteAnimation) mediumItems.elementAt(index)).kind;
			if(item.offsetX == 10 && smallItems.size() != 0 && index < smallItems.size()) entry.itemId = ((SpriteAnimation) smallItems.elementAt(index)).kind;
		}
		GameApp.player.refresh();
	}

	public final void drawContents(Graphics g) {
		StatusReporterAlt.backdrop.drawFar(g);
		StatusReporterAlt.backdrop.drawNear(g);
		StatusReporterAlt.resetGraphics(g);
		ListMenu.getInstance().paint(g);
		// The translate is not undone here, so the board and super.drawContents draw at the
		// shifted origin.
		g.translate(ListMenu.getInstance().originX, ListMenu.getInstance().originY);
		StatusReporterAlt.board.render(g, rotation, variant, cooldown, delay);
		super.drawContents(g);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("uu");
	}

	public static void staticSuperCleaningRoutine() {
		instance = null;
	}
	
}
