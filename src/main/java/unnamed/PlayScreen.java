/*
 * Avatar creation screen, built lazily as a single instance. onEnter sorts the item table into
 * large, medium and small lists for the current variant, dresses the player with random picks and
 * opens a panel. Left and right then flip the variant or cycle the worn items. update counts down
 * two key timers and now and then switches the player's mode. Event 0 asks the tutorial question,
 * and either answer sends the avatar.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCore;
import main.GameMidlet;

import multime.MultiME;

public final class PlayScreen extends Screen2 {
	
	private byte variant = 1;
	
	public int rotation = 0;
	private int index;
	public int cooldown;
	public int delay;
	private Vector largeItems;
	private Vector mediumItems;
	private Vector smallItems;
	private int tickCounter = 0;
	private static PlayScreen instance;

	static {
		MultiME.classLoaded("ik");
	}
	
	/**
	 * staticSuperCleaningRoutine clears instance, so the next call builds a new screen with
	 * variant 1.
	 */
	public static PlayScreen getInstance() {
		if(instance == null) instance = new PlayScreen();
		return instance;
	}

	/**
	 * Only event 0 acts: it shows a yes/no menu whose entries carry values 0 and 1 and this
	 * screen.
	 */
	public final void handleEvent(int id, int selection) {
		switch(id) {
			case 0:
				Vector items = new Vector();
				items.addElement(new MenuItem(Strings.YES, 0, this));
				items.addElement(new MenuItem(Strings.NO, 1, this));
				GameCore.showMenu(Strings.TUTORIAL_QUESTION, items);
				break;
			default:
				break;
		}
	}

	/**
	 * Choice 0 sets the first-play flag (GameCore.showTutorial: the tutorials) and then falls through
	 * to the same message and the sending of the avatar as choice 1.
	 */
	public final void onDialogChoice(int id) {
		switch(id) {
			case 0:
				GameCore.showTutorial = true;
				// The tutorial dialog when the world map shows, and the hint after it.
				GameCore.dialogPending = true;
				Screen2.hintCount = 1;
			case 1:
				GameCore.showMessage(new StringBuffer(String.valueOf(Strings.AVATAR_TITLE)).append("...").toString());
				Network.getInstance().sendAvatar(GameMidlet.player, GameCore.showTutorial);
				break;
			default:
				break;
		}
	}

	public final void onEnter() {
		GameMidlet.player.state = 0;
		// populateItems must run first, because each random pick below reads one of its lists and
		// nextInt throws on an empty one.
		populateItems();
		activeMenu = new MenuItem(Strings.avatarDoneLabel, 0);
		ItemEntry2 i = new ItemEntry2();
		int rnd = MathUtil.random.nextInt(smallItems.size());
		i.itemId = ((ItemDrawer) smallItems.elementAt(rnd)).spriteType;
		GameMidlet.player.addEntry(i);
		i = new ItemEntry2();
		rnd = MathUtil.random.nextInt(mediumItems.size());
		i.itemId = ((ItemDrawer) mediumItems.elementAt(rnd)).spriteType;
		GameMidlet.player.addEntry(i);
		i = new ItemEntry2();
		i.itemId = 4;
		GameMidlet.player.addEntry(i);
		i = new ItemEntry2();
		rnd = MathUtil.random.nextInt(largeItems.size());
		i.itemId = ((ItemDrawer) largeItems.elementAt(rnd)).spriteType;
		GameMidlet.player.addEntry(i);
		GameMidlet.player.addEntry(new ItemEntry2((short) 0));
		GameMidlet.player.refresh();
		// A one-entry panel titled with the message: 150 by 170 at scale 1, 300 by 290 at scale 2.
		Primitives.getInstance().setup(Strings.AVATAR_TITLE, 150 * GameView.scale, 170 + (GameView.scale == 2 ? 120 : 0), 1);
		super.onEnter();
	}

	private void populateItems() {
		GameMidlet.player.variant = variant;
		if(largeItems != null) {
			largeItems.removeAllElements();
			mediumItems.removeAllElements();
			smallItems.removeAllElements();
		}
		largeItems = new Vector();
		mediumItems = new Vector();
		smallItems = new Vector();
		// sort the items usable with the current variant by category
		for(int i = 0; i < GraphicsUtil.values.length; i++)
			if(GraphicsUtil.values[i] instanceof ItemDrawer) {
				ItemDrawer item = (ItemDrawer) GraphicsUtil.values[i];
				// An item is kept when dirY equals variant or 0 and dirX is 0. offsetX 50, 20 or
				// 10 picks the list, and any other offsetX is skipped. For variant 2, an item with
				// dirY 0 and offsetX 20 goes to mediumItems.
				if(item != null && (item.dirY == variant || item.dirY == 0) && item.dirX == 0) if(item.offsetX == 50) largeItems.addElement(item);
				else if(item.offsetX == 20) mediumItems.addElement(item);
				else if(item.offsetX == 10) smallItems.addElement(item);
			}
		// With index 0, refreshSelection puts the first item of each list on the player.
		index = 0;
		refreshSelection();
		if(GameMidlet.player.mode != 10) GameMidlet.player.setMode((byte) 1);
		GameMidlet.player.refresh();
	}

	public final void update() {
		if(cooldown > 0) cooldown--;
		if(delay > 0) delay--;
		tickCounter++;
		// Every 51 calls a roll of nextInt(3) gives mode 1 on 0, a one-in-three chance, and mode 0
		// otherwise, unless the mode is 10.
		if(tickCounter > 50) {
			tickCounter = 0;
			int rnd = MathUtil.random.nextInt(3);
			if(GameMidlet.player.mode != 10) if(rnd == 0) GameMidlet.player.setMode((byte) 1);
			else GameMidlet.player.setMode((byte) 0);
		}
		GameMidlet.player.tick();
	}

	/**
	 * Up and down choose the row (rotation); left and right change it: the variant on row 0, the
	 * worn items on row 1.
	 */
	public final void updateInput() {
		super.updateInput();
		if (GameCore.isKeyPressed(2)) {
			setRotation(rotation - 1);
		} else if (GameCore.isKeyPressed(8)) {
			setRotation(rotation + 1);
		} else if (GameCore.isKeyPressed(4)) {
			adjustIndex(-1);
			// Left sets cooldown and right sets delay to 5 frames; update counts them down and
			// paint passes them to the board.
			cooldown = 5;
		} else if (GameCore.isKeyPressed(6)) {
			adjustIndex(1);
			delay = 5;
		}
	}

	public final void setRotation(int rotation) {
		this.rotation = rotation;
		// Wraps within 0 and 1: -1 becomes 1 and 2 becomes 0.
		if(this.rotation < 0) this.rotation = 1;
		if(this.rotation > 1) this.rotation = 0;
	}

	public final void adjustIndex(int direction) {
		// index also wraps within 0 and 1, so only the first two items of each list can be chosen.
		index += direction;
		if(index < 0) index = 1;
		if(index > 1) index = 0;
		// On row 0 the variant toggles between 1 and 2 and the lists are rebuilt, which resets
		// index to 0.
		if(rotation == 0) {
			if(variant == 1) variant = 2;
			else variant = 1;
			populateItems();
		} else refreshSelection();
	}

	public final void onLeave() {
		GameCore.board.reset();
		super.onLeave();
	}

	/**
	 * Each entry takes the item at index from the list matching its current item's size, found
	 * through GraphicsUtil.findItem; entries of other sizes, or with index past the list end, keep
	 * their id.
	 */
	private void refreshSelection() {
		for(int i = 0; i < GameMidlet.player.entries.size(); i++) {
			ItemEntry2 entry = (ItemEntry2) GameMidlet.player.entries.elementAt(i);
			ItemDrawer item = (ItemDrawer) GraphicsUtil.findItem(entry.itemId);
			if(item.offsetX == 50 && largeItems.size() != 0 && index < largeItems.size()) entry.itemId = ((ItemDrawer) largeItems.elementAt(index)).spriteType;
			if(item.offsetX == 20 && mediumItems.size() != 0 && index < mediumItems.size()) entry.itemId = ((ItemDrawer) mediumItems.elementAt(index)).spriteType;
			if(item.offsetX == 10 && smallItems.size() != 0 && index < smallItems.size()) entry.itemId = ((ItemDrawer) smallItems.elementAt(index)).spriteType;
		}
		GameMidlet.player.refresh();
	}

	public final void paint(Graphics g) {
		GameCore.backdrop.drawFar(g);
		GameCore.backdrop.drawNear(g);
		GameCore.drawHud(g);
		Primitives.getInstance().paint(g);
		// The board and super.paint then draw in panel coordinates.
		g.translate(Primitives.getInstance().left, Primitives.getInstance().top);
		GameCore.board.render(g, rotation, variant, cooldown, delay);
		super.paint(g);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ik");
	}

	public static void staticSuperCleaningRoutine() {
		instance = null;
	}
	
}
