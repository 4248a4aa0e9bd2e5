/*
 * Grid cell for a held entity record, created with kind 10 for MenuItem3. It draws a sprite or an
 * icon centred in a Screen3 cell. When the cell is selected, it lists the record's label, count,
 * total value and a status line.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class SkillSlotButton extends MenuItem3 {
    private final EntityRecord record;
    private final int position;

    static {
        MultiME.classLoaded("ot");
    }

    SkillSlotButton(String name, int param, EntityRecord record, int position) {
        super(name, 10, param);
        this.record = record;
        this.position = position;
    }

    public final void draw(Graphics g, int x, int y) {
        // Ids below 50 are drawn as a Monsters sprite frame via paintExtra. Other ids use the icon
        // image named in their Monsters info.
        if (this.record.id < 50) {
            Monsters.getSprite(this.record.id).paintExtra(g, 7, x + Screen3.cellSize / 2, y + Screen3.cellSize / 2, 3);
        } else {
            Drawer.drawImage(g, Monsters.getInfo(this.record.id).iconId, x + Screen3.cellSize / 2, y + Screen3.cellSize / 2, 3);
        }
    }

    public final void onSelect() {
        if (this.position == Screen3.selectedIndex) {
            Screen3.clearInfo();
            Screen3.addLine(this.record.label);
            Screen3.addLine(Strings.quantityLabel + this.record.count);
            // Value is stats[0] times count. For example, stats[0] 40 with count 3 shows 120.
            Screen3.addLine(Strings.valueLabel + main.StatusReporterAlt.formatMoney(this.record.stats[0] * this.record.count) + Strings.currencyUnit);
            Screen3.addLine(GameLogic.statusLine());
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ot");
    }

    public static void staticSuperCleaningRoutine() {}
}
