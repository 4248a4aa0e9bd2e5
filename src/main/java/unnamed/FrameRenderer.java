package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Draws the UI frames held by the canvases: the tabbed panel, the list cell frame, the popup panel
 * and the popup's selection arrows. The frame art is missing, so everything is drawn with plain
 * Graphics primitives in the green bevel colours of Primitives/ListMenu. It holds no state of
 * either copy, so it serves both: copy A calls the operations paint, draw, drawPanel and
 * drawArrow; copy B calls them drawMenu, drawFrame, drawPanel and drawArrows.
 */
public final class FrameRenderer {
    static final int FILL = 0xECFBE9;
    static final int LIGHT = 0xBDFBA8;
    static final int DARK = 0x579147;
    // marker of a tab whose value is set
    static final int MARK = 0xFDF900;
    // width of a selection arrow; its height is twice ARROW_HALF_HEIGHT
    static final int ARROW_WIDTH = 5;
    static final int ARROW_HALF_HEIGHT = 4;

    // draws the title of the selected tab
    private final TextFont font;

    public FrameRenderer(TextFont font) {
        this.font = font;
    }

    /**
     * Panel at (x, y), w wide and h high, with a row of tabs inside its top edge at (x + 3, y + 3),
     * each tabHeight high. Tabs scroll .. scroll + visible - 1 (at most count) are shown, tabSize
     * wide; the selected one is selectedTabWidth wide and shows title. A tab whose values entry is
     * set shows a marker that blinks with the phase in its states entry (0..19).
     */
    public final void drawMenu(Graphics g, int x, int y, int h, int w, int selected, int scroll, int tabSize, int selectedTabWidth, int tabHeight, int count, int visible, int[] states, int[] values, String title) {
        box(g, x, y, w, h, FILL, DARK);
        int tick = (int) (System.currentTimeMillis() / 100L % 20L);
        int end = count >= visible ? visible + scroll : count;
        int tabX = x + 3;
        int tabY = y + 3;
        for (int i = scroll; i < end; i++) {
            if (i == selected) {
                box(g, tabX, tabY, selectedTabWidth, tabHeight, FILL, DARK);
                this.font.drawString(g, title, tabX + selectedTabWidth / 2, tabY + (tabHeight - this.font.getHeight()) / 2, 2);
                tabX += selectedTabWidth;
            } else {
                box(g, tabX, tabY, tabSize, tabHeight, DARK, DARK);
                if (values[i] != 0 && (tick + states[i]) % 20 < 10) {
                    g.setColor(MARK);
                    g.fillRect(tabX + tabSize / 2 - 2, tabY + tabHeight / 2 - 2, 4, 4);
                }
                tabX += tabSize;
            }
        }
    }

    public final void paint(Graphics g, int x, int y, int h, int w, int selected, int scroll, int tabSize, int selectedTabWidth, int tabHeight, int count, int visible, int[] states, int[] values, String title) {
        this.drawMenu(g, x, y, h, w, selected, scroll, tabSize, selectedTabWidth, tabHeight, count, visible, states, values, title);
    }

    /**
     * Frame of one list cell. Type 0 is a plain cell and type 4 the selected one.
     */
    public final void drawFrame(Graphics g, int x, int y, int w, int h, int type) {
        g.setColor(type == 4 ? LIGHT : FILL);
        g.fillRect(x, y, w, h);
        g.setColor(DARK);
        g.drawRect(x, y, w - 1, h - 1);
        if (type == 4) {
            g.drawRect(x + 1, y + 1, w - 3, h - 3);
        }
    }

    public final void draw(Graphics g, int x, int y, int w, int h, int type) {
        this.drawFrame(g, x, y, w, h, type);
    }

    /**
     * Popup panel filled with fill and outlined with border inside the bevel. Style 0 is the only
     * one in use.
     */
    public final void drawPanel(Graphics g, int x, int y, int w, int h, int fill, int border, int style) {
        box(g, x, y, w, h, fill, border);
    }

    /**
     * A left arrow starting at x and a right arrow starting at x + span, both centred on y. Each is
     * moved outward by its nudge (the caller's 0 or 1 after a press).
     */
    public final void drawArrows(Graphics g, int x, int y, int span, int leftNudge, int rightNudge) {
        g.setColor(DARK);
        int left = x - leftNudge;
        g.fillTriangle(left, y, left + ARROW_WIDTH, y - ARROW_HALF_HEIGHT, left + ARROW_WIDTH, y + ARROW_HALF_HEIGHT);
        int right = x + span + rightNudge;
        g.fillTriangle(right, y - ARROW_HALF_HEIGHT, right, y + ARROW_HALF_HEIGHT, right + ARROW_WIDTH, y);
    }

    public final void drawArrow(Graphics g, int x, int y, int span, int leftNudge, int rightNudge) {
        this.drawArrows(g, x, y, span, leftNudge, rightNudge);
    }

    // the bevel of Primitives.drawBorderedRect / ListMenu.drawFrame, with its colours given
    private static void box(Graphics g, int x, int y, int w, int h, int fill, int outline) {
        g.setColor(fill);
        g.fillRect(x, y, w, h);
        g.setColor(outline);
        g.drawRect(x, y, w, h);
        g.setColor(LIGHT);
        g.drawRect(x + 1, y + 1, w - 2, h - 2);
        g.setColor(DARK);
        g.drawRect(x + 2, y + 2, w - 4, h - 4);
    }
}
