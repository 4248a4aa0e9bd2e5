package unnamed;

import javax.microedition.lcdui.Graphics;

import main.StatusReporterAlt;

/**
 * Copy B's entry of the icon grid (twin of copy A's Widget; ButtonLayout.layoutButtons): a label,
 * an action and, for a stored item, its record, whose icon it shows. Subclasses draw another icon.
 */
public class Control extends MenuItem3 {
	private final EntityRecord record;

	public Control(String label, Action2 action, EntityRecord record) {
		super(label, action);
		this.record = record;
	}

	/** Draws the entry in its grid cell, whose top left corner is x, y. */
	public void draw(Graphics g, int x, int y) {
		int size = World.tileSize * UiConstants.scale;
		if (StatusReporterAlt.wideLayout) {
			size += size / 3;
		}
		drawIcon(g, x + size / 2, y + size / 2);
	}

	/** Draws the icon centred on x, y: the record's item, or nothing without one. */
	public void drawIcon(Graphics g, int x, int y) {
		if (record != null) {
			GameData.findItem(record.id).draw(g, x, y);
		}
	}
}
