package unnamed;

import javax.microedition.lcdui.Graphics;

import main.StatusReporterAlt;

/**
 * Copy B's card of a template (twin of copy A's ItemEntry), kind 8: its name and level, its price
 * range and its description; its details show only when it is the selected cell, numbered after
 * the template cells.
 */
final class TemplateEntry extends MenuItem3 {
	private final ObjectInfo entry;
	private final int slot;

	TemplateEntry(String label, int id, ObjectInfo entry, int slot) {
		super(label, 8, id);
		this.entry = entry;
		this.slot = slot;
	}

	public final void draw(Graphics g, int x, int y) {
		Drawer.drawImage(g, this.entry.iconId, x + Screen3.cellSize / 2, y + Screen3.cellSize / 2, 3);
	}

	public final void onSelect() {
		if (this.slot == Screen3.selectedIndex - Monsters.templates.length) {
			Screen3.clearInfo();
			Screen3.addLine(this.entry.displayName + "(" + this.entry.level + Strings.levelLabel + ")");
			Screen3.addLine(Strings.priceLabel + StatusReporterAlt.formatPrice(this.entry.stats[0], this.entry.stats[1], false));
			Screen3.addLine(this.entry.description);
			Screen3.addLine(GameLogic.statusLine());
		}
	}
}
