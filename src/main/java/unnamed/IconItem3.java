/*
 * Menu cell for one icon: draw paints the icon's sprite frame row centred in a cell of
 * Screen3.cellSize, and onSelect fills Screen3's info lines with its name, description and the
 * session turn.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameApp;
import multime.MultiME;

final class IconItem3 extends MenuItem3
{
    static
    {
        MultiME.classLoaded("xt");
    }

    public final void draw(Graphics g, int x, int y)
    {
        GameLogic.iconSprite.drawFrameRow(iconId, x + Screen3.cellSize / 2, y + Screen3.cellSize / 2, 0, 3, g);
    }

    public final void onSelect()
    {
        // Matches only while selection is active and selectedIndex minus turnOffset equals iconId;
        // with turnOffset 4 and iconId 2, a selected index of 6 fills the info.
        if ((Screen3.selectionActive) && Screen3.selectedIndex - turnOffset == iconId)
        {
            Screen3.clearInfo();
            // iconId must be a valid index into both iconNames and descriptions.
            Screen3.addLine(Strings2.titlePrefix + Strings2.iconNames[iconId]);
            Screen3.addLine(Strings2.descriptionLabel + descriptions[iconId] + Strings2.lineEnd);
            Screen3.addLine(Strings2.turnLabel + GameApp.session.turn);
        }
    }

    IconItem3(String label, int index, int iconId, int turnOffset, String[] descriptions)
    {
        super(label, 15, index);
        this.iconId = iconId;
        this.turnOffset = turnOffset;
        this.descriptions = descriptions;
    }

    public static void staticSuperCleaningRoutine()
    {}

    private final int iconId;
    private final int turnOffset;
    private final String[] descriptions;

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("xt");
    }
}
