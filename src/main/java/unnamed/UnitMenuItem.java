/*
 * Menu cell that draws its unit centred in the cell and, when slot equals Screen3's selected
 * index, rewrites the info panel with the unit's label, points, animation state and the session
 * turn, without selecting the unit.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameApp;
import main.StatusReporterAlt;
import multime.MultiME;

final class UnitMenuItem extends MenuItem3
{
    static
    {
        MultiME.classLoaded("ya");
    }

    public final void draw(Graphics g, int x, int y)
    {
        unit.drawSprite(g, x + Screen3.cellSize / 2, y + Screen3.cellSize / 2, 3);
    }

    UnitMenuItem(String label, Action2 action, DrawableSprite unit, int slot)
    {
        super(label, action);
        this.unit = unit;
        this.slot = slot;
    }

    public final void onSelect()
    {
        if (slot == Screen3.selectedIndex)
        {
            Screen3.clearInfo();
            String prefix = "";

            // Only offsetX 20 and 10 get a prefix here; 40, 50 and any other value give none.
            if (unit.offsetX == 20)
                prefix = Strings2.unitLabel20;
            else if (unit.offsetX == 10)
                prefix = Strings2.unitLabel10;

            Screen3.addLine(prefix + unit.label);
            Screen3.addLine(StatusReporterAlt.describePoints(unit.points[0], unit.points[1], false));
            // The cast needs the unit to be a SpriteAnimation at run time, or a ClassCastException
            // is thrown.
            Screen3.addLine(Strings2.statLabels[0] + ((SpriteAnimation) (unit)).animState);
            Screen3.addLine(Strings2.turnLabel + GameApp.session.turn);
        }
    }

    public static void staticSuperCleaningRoutine()
    {}

    private final DrawableSprite unit;
    private final int slot;

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("ya");
    }
}
