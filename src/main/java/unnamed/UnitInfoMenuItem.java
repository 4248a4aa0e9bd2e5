/*
 * Menu cell for a unit: draw paints it centred in the cell, and onSelect, when its turn value
 * equals Screen3's selected index, makes it GameLogic's selection and rewrites the info panel with
 * four lines.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.StatusReporterAlt;
import multime.MultiME;

final class UnitInfoMenuItem extends MenuItem3
{
    static
    {
        MultiME.classLoaded("yc");
    }

    public final void draw(Graphics g, int x, int y)
    {
        unit.paint(g, x + Screen3.cellSize / 2, y + Screen3.cellSize / 2, 3);
    }

    public final void onSelect()
    {
        if (turn == Screen3.selectedIndex)
        {
            // Choosing the cell also selects the unit in GameLogic, not just the info text.
            GameLogic.select(unit);
            Screen3.clearInfo();

            String prefix = "";

            // The label prefix follows offsetX: 20, 10, 40 and 50 each pick their own label, and
            // any other value leaves the prefix empty.
            if (unit.offsetX == 20)
                prefix = Strings2.unitLabel20;
            else if (unit.offsetX == 10)
                prefix = Strings2.unitLabel10;
            else if (unit.offsetX == 40)
                prefix = Strings2.unitLabel40;
            else if (unit.offsetX == 50)
                prefix = Strings2.unitLabel50;

            Screen3.addLine(prefix + Drawer.getName(unit));
            // points needs at least two entries; the first two are described with the flag false.
            Screen3.addLine(Strings2.descriptionLabel + StatusReporterAlt.describePoints(unit.points[0], unit.points[1], false));
            Screen3.addLine(Strings2.descriptionPrefix + Drawer.getDescription(unit));
            // This line shows the current player's value, not a stat of this unit.
            Screen3.addLine(Strings2.statLabels[0] + GameLogic.currentPlayer.value);
        }
    }

    UnitInfoMenuItem(String label, Action2 action, DrawableSprite unit, byte turn)
    {
        super(label, action);
        this.unit = unit;
        this.turn = turn;
    }

    public static void staticSuperCleaningRoutine()
    {}

    private final DrawableSprite unit;
    private final byte turn;

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("yc");
    }
}
