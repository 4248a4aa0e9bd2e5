package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCore;

/**
 * Copy A's entry of the icon grid (IconItem.layoutItems): a label, an action and, for a stored
 * item, its record, whose icon it shows. Subclasses draw another icon. Twin: Control (copy B).
 */
public class Widget extends MenuItem {
	private final ItemEntry3 record;

	public Widget(String label, Action action, ItemEntry3 record) {
		super(label, action);
		this.record = record;
	}

	/** Draws the entry in its grid cell, whose top left corner is x, y. */
	public void paint(Graphics g, int x, int y) {
		int size = Config.iconSize * GameView.scale;
		if (GameCore.largeIcons) {
			size += size / 3;
		}
		drawIcon(g, x + size / 2, y + size / 2);
	}

	/** Draws the icon centred on x, y: the record's item, or nothing without one. */
	public void drawIcon(Graphics g, int x, int y) {
		if (record != null) {
			GameState.getItemType(record.id).draw(g, x, y);
		}
	}
}
