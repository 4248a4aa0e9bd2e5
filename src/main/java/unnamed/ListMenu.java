/*
 * Lays out and tracks a horizontal strip of tabs that is shared through getInstance. The selected
 * tab is minRowWidth wide and every other tab is rowHeight wide, so menuHeight acts as the
 * horizontal extent and menuWidth as the vertical one. setup must run first, since it allocates
 * the per-row arrays and sets the sizes that setSelection, findHitOffset and paint rely on.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.StatusReporterAlt;
import multime.MultiME;

public final class ListMenu
{

    public static TileSheet fontNormal;
    public static TileSheet fontSelected;
    public static ListMenu instance = null;
    public static int palette[];
    public int menuWidth;
    public int menuHeight;
    public int originX;
    public int originY;
    private int rowCount;
    private int minRowWidth;
    public int rowHeight;
    public int selected;
    private int scrollTop;
    private int visibleRows;
    public int rowValues[];
    public int rowFlags[];
    private String title;
    public static byte tabHeight;

    static {
        MultiME.classLoaded("rk");
    }

    public static ListMenu getInstance()
    {
        if(instance == null)
            instance = new ListMenu();
        return instance;
    }

    public ListMenu()
    {
        // Tabs are 17 wide under touch input and 10 otherwise, multiplied by scaleLevel + 1, so
        // touch at scaleLevel 1 gives 34.
        rowHeight = 10;
        scrollTop = 0;
        // Every construction overwrites the shared static tabHeight.
        tabHeight = (byte)(UiConstants.tabHalfHeight << 1);
        if(StatusReporterAlt.touchHandler != null && StatusReporterAlt.touchEnabled)
            rowHeight = 17;
        else
            rowHeight = 10;
        if(StatusReporterAlt.scaleLevel != 0)
            rowHeight *= StatusReporterAlt.scaleLevel + 1;
    }

    public final void setup(String text, int height, int width, int rows)
    {
        menuHeight = height;
        menuWidth = width;
        rowCount = rows;
        if(text != null)
        {
            title = text;
            // A title wider than half of menuHeight is cut to 10 characters, but only when it is
            // longer than 10.
            if(StatusReporterAlt.font.stringWidth(title) > menuHeight / 2 && title.length() > 10)
                title = title.substring(0, 10);
            minRowWidth = 10 + StatusReporterAlt.font.stringWidth(title) + (StatusReporterAlt.scaleLevel == 0 ? 0 : 35 * StatusReporterAlt.scaleLevel);
        }
        // A null text leaves minRowWidth at its previous value before this floor of 40 applies.
        if(minRowWidth < 40)
            minRowWidth = 40;
        layout();
        selected = 0;
        rowValues = new int[rowCount];
        rowFlags = new int[rowCount];
        // For example, with menuHeight 200, minRowWidth 60 and rowHeight 10, 14 tabs are visible.
        visibleRows = (menuHeight - minRowWidth) / rowHeight;
        scrollTop = 0;
    }

    public final void layout()
    {
        originX = StatusReporterAlt.screenCenterX - menuHeight / 2;
        originY = (StatusReporterAlt.height - StatusReporterAlt.bottomBarHeight) / 2 - menuWidth / 2;
    }

    public final void setRowValue(int value, int row)
    {
        // The selected row's value is never overwritten here, and other rows get a random flag
        // from random(20).
        if(row == selected)
        {
            return;
        } else
        {
            rowValues[row] = value;
            rowFlags[row] = RandomUtil.random(20);
            return;
        }
    }

    public final void setSelection(String text, int row)
    {
        if(rowValues != null && row < rowValues.length)
            rowValues[row] = 0;
        title = text;
        int width = 10 + StatusReporterAlt.font.stringWidth(title);
        // minRowWidth only ever grows here, shrinking the number of visible tabs.
        if(width > minRowWidth)
        {
            minRowWidth = width;
            visibleRows = (menuHeight - minRowWidth) / rowHeight;
        }
        selected = row;
        // Scrolls to keep the selection in view: with 5 visible tabs and selection 7, scrollTop
        // becomes 3.
        if(selected >= visibleRows && visibleRows > 0)
            scrollTop = selected - (visibleRows - 1);
        if(selected < scrollTop)
            scrollTop = selected;
    }

    /**
     * Replaces both arrays, so all earlier row values and flags are lost.
     */
    public final void setRowCount(int count)
    {
        rowValues = new int[count];
        rowFlags = new int[count];
        rowCount = count;
    }

    /**
     * Returns the signed distance from the selected tab to the tapped one, for example 2 for the
     * second tab to the right. It returns 0 with no tap or no hit.
     */
    public final int findHitOffset()
    {
        if(StatusReporterAlt.tapped)
        {
            for(int i = selected - 1; i >= scrollTop; i--)
            {
                int slot = i - scrollTop;
                if(StatusReporterAlt.hitTest(originX + 3 + slot * rowHeight, originY + 3, rowHeight, tabHeight))
                    return i - selected;
            }

            int end = rowCount >= visibleRows ? visibleRows + scrollTop : rowCount;
            for(int row = selected + 1; row < end; row++)
            {
                int slot = row - scrollTop;
                // Tabs right of the selection are shifted by the extra width of the wider selected
                // tab.
                if(StatusReporterAlt.hitTest(originX + 3 + slot * rowHeight + (minRowWidth - rowHeight), originY + 3, rowHeight, tabHeight))
                    return row - selected;
            }

            return 0;
        }
        return 0;
    }

    public final void paint(Graphics g)
    {
        StatusReporterAlt.frameRenderer.drawMenu(g, originX, originY, menuWidth, menuHeight, selected, scrollTop, rowHeight, minRowWidth, tabHeight, rowCount, visibleRows, rowFlags, rowValues, title);
        StatusReporterAlt.paintOverlay(g);
    }

    /**
     * Needs palette to be set with at least three entries.
     */
    public static void drawFrame(Graphics g, int x, int y, int width, int height)
    {
        fillArea(x, y, width, height, palette[0], g);
        g.setColor(palette[2]);
        g.drawRect(x, y, width, height);
        g.setColor(12450472);
        g.drawRect(x + 1, y + 1, width - 2, height - 2);
        g.setColor(5738823);
        g.drawRect(x + 2, y + 2, width - 4, height - 4);
    }

    public static void fillArea(int x, int y, int width, int height, int color, Graphics g)
    {
        g.setColor(color);
        g.fillRect(x, y, width, height);
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("rk");
    }

    /**
     * Clearing instance makes the next getInstance call build a fresh menu.
     */
    public static void staticSuperCleaningRoutine()
    {
        fontNormal = null;
        fontSelected = null;
        instance = null;
        palette = null;
        tabHeight = 0;
    }
}
