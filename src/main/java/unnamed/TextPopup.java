/*
 * Popup near the bottom of the screen that wraps a title into lines and can show a bar below them
 * with one entry from a list. The player cycles that entry with keys 4 and 6 or by tapping beside
 * the label, and tapping the label activates it. open() stores the text and the list, measures the
 * widest label and calls layout() to size and place the box; the show() overloads open it without
 * a title. paint and update read the same height, extraHeight and selection state, so layout() or
 * setExpanded() must set them first.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCore;
import multime.MultiME;

public final class TextPopup extends BasePopup {

    /**
     * The title wrapped to width - 16 by layout(); paint and setExpanded read it, so layout() must
     * run before them.
     */
    private Vector lines;
    private String title = "";
    /**
     * Entries of the bar; open() replaces it and leaves it null when the caller passes null.
     */
    private Vector items = new Vector();
    /** The icon of each entry (GraphicsUtil.drawIcon ids), or null for a list without icons. */
    private short[] icons;
    /**
     * moveSelection keeps this in 0..itemCount-1, wrapping at both ends.
     */
    private int selectedIndex = 0;
    private int width;
    private int height;
    private int x;
    private int y;
    public boolean expanded = false;
    /**
     * Arrow animation frame; it cycles 0..7 in update() while expanded.
     */
    private int frame = 0;
    private int itemCount = 0;
    private int lineHeight;
    /**
     * Part of height taken below the text; paint centres the lines in height - extraHeight.
     */
    private int extraHeight;
    /**
     * Set to 5 on a move and counted down in each update(); paint passes timer / 3, so 5, 4 and 3
     * give 1, while 2 and 1 give 0.
     */
    private int leftArrowTimer = 0;
    private int rightArrowTimer = 0;
    private int padding;

    public static FrameSheet arrowSprite;

    /**
     * Time in tenths of a second; -1 turns off the key-5 press in update().
     */
    private long lastScrollTime = -1L;
    private long openedAt;
    /**
     * Set in tenths of a second only when open() gets no list; paint draws just the background
     * until five tenths have passed.
     */
    private long startTime;

    /**
     * Sets where the selection arrows start and how wide they are.
     */
    private int maxItemWidth = 0;

    public TextPopup() {
        lineHeight = GameView.lineHeight;
    }

    public final void open(String text, MenuItem menuItem, Vector items) {
        // A pending pointer busy state is flushed before the popup takes input.
        if (BusyManager.pointerBusy) {
            BusyManager.busyManager().flush();
        }

        padding = Screen2.borderWidth;
        expanded = false;
        title = text;
        item = menuItem;
        selectedIndex = 0;
        this.items = items;
        icons = null;

        if (items != null) {
            MenuItem selectedItem = (MenuItem) items.elementAt(selectedIndex);
            // item is the chosen entry itself: the list's first one, until moveSelection steps on.
            item = selectedItem;

            // Widest item label, used to place the selection arrows
            maxItemWidth = 0;
            for (int i = 0; i < items.size(); i++) {
                MenuItem menuItem2 = (MenuItem) items.elementAt(i);
                // The test uses the bare label width, but the stored value includes the bonus.
                // width is still the value from the previous layout(), so with width 120 and large
                // icons, labels 40 then 60 give 80, and 60 does not beat it.
                if (GameCore.itemDrawer.getWidth(menuItem2.label) > maxItemWidth) {
                    maxItemWidth = GameCore.itemDrawer.getWidth(menuItem2.label) + (GameCore.largeIcons ? width / 3 : 0);
                }
            }
        } else {
            startTime = System.currentTimeMillis() / 100L;
        }

        itemCount = 0;
        if (this.items != null) {
            itemCount = this.items.size();
        }

        frame = 0;
        lastScrollTime = -1L;
        layout();
        GameCore.activePopup = GameCore.menu;
    }

    /** Opens the entries without a title, stepped on to entry selected. */
    public final void show(Vector items, int selected) {
        visible = true;
        open("", null, items);
        // moveSelection adds selected to index 0 and wraps only once, so with 3 entries -1 gives 2
        // but 4 gives 0.
        moveSelection(selected);
    }

    /** Opens the entries without a title, each drawn with its icon: icons[i] for entry i. */
    public final void show(Vector items, short[] icons) {
        show(items, 0);
        // Set after show(), because open() clears icons; the array needs an element for each
        // entry.
        this.icons = icons;
    }

    public final void layout() {
        // Screen width minus 80, or minus 40 below 200 px, or minus 10 at 128 or less; a 176-wide
        // screen gives 136.
        width = GameCore.width - 80;
        if (GameCore.width < 200) {
            width = GameCore.width - 40;
            if (GameCore.width <= 128) {
                width = GameCore.width - 10;
            }
        }

        if (title.equals(Strings.noTitle)) {
            width = GameCore.screenCenterX;
        }

        lines = GameCore.textRenderer.wrapText(title, width - 16);
        // 20 px around the text; an item bar adds a padding plus 15 per scale step.
        height = lines.size() * lineHeight + 20;
        extraHeight = 0;

        if (item != null) {
            height += padding + 15 * GameView.scale;
            extraHeight += padding + 15 * GameView.scale;
        }

        // The minimum is three paddings plus 15 for each scale step above 1.
        if (height < padding * 3 + (GameView.scale - 1) * 15) {
            height = padding * 3 + (GameView.scale - 1) * 15;
        }

        // Centred across the screen, with its bottom 10 px above the bottom margin.
        x = GameCore.screenCenterX - width / 2;
        y = GameCore.height - GameCore.bottomMargin - height - 10;
    }

    /**
     * Height is rebuilt from the text alone, without the item bar, and extraHeight with it.
     * Resetting openedAt restarts the timer checked in update().
     */
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
        height = lines.size() * lineHeight + 20;
        extraHeight = 0;

        if (this.expanded) {
            // At scale 2 this adds 54.
            height += 25 * GameView.scale + 4;
            extraHeight += 25 * GameView.scale + 4;
        }

        int minHeight = padding * 3 + (GameView.scale - 1) * 15;
        if (height < minHeight) {
            height = minHeight;
        }

        y = GameCore.height - GameCore.bottomMargin - height - 10;
        openedAt = GameCore.currentTime();
    }

    @Override
    public final void paint(Graphics g) {
        // The game view is drawn under the popup first.
        GameCore.draw(g);

        if (System.currentTimeMillis() / 100L - startTime < 5L) {
            return;
        }

        GameCore.panel.drawPanel(g, x, y, width, height,
            Primitives.palette[0],
            Primitives.palette[1], 0);

        if (item != null) {
            // The bar's background strip, placed from the bottom edge by the bar offset.
            Primitives.fillRect(x + 1, y + height - (padding + 15 * GameView.scale - 4),
                width - 2, padding, 0xECFBE9, g);
        }

        if (expanded) {
            int arrowX = x + width / 2;
            int arrowY = y + 4 + (height - extraHeight) / 2 + (lines.size() * GameView.lineHeight) / 2;
            int arrowLimit = y + height;
            int arrowStep = 3;

            // The arrow sits halfway between the text's lower edge and the bottom of the box.
            arrowSprite.drawFrameClipped(frame, arrowX, arrowY + (arrowLimit - arrowY) / 2, 0, arrowStep, g);
        }

        if (itemCount > 0) {
            MenuItem selectedItem = (MenuItem) items.elementAt(selectedIndex);
            int iconX = GameCore.screenCenterX;
            int iconY = y + height - (padding + 15 * GameView.scale - 4) + padding / 2 - GameView.itemFontHeight / 2;
            int iconFlags = 0 | 2;

            GameCore.itemDrawer.drawText(g, selectedItem.label, iconX, iconY, iconFlags);
            // icons is indexed with selectedIndex, the same index as the label.
            if (icons != null) {
                // The entry's icon sits just left of its centred label.
                GraphicsUtil.drawIcon(g, icons[selectedIndex],
                    iconX - GameCore.itemDrawer.getWidth(selectedItem.label) / 2 - 2,
                    iconY + GameView.itemFontHeight / 2, Graphics.RIGHT | Graphics.VCENTER);
            }
            if (itemCount > 1) {
                // The arrows span the widest label plus 17, starting 11 px left of it.
                int arrowX = GameCore.screenCenterX - maxItemWidth / 2;
                // Input mode 1 shifts by -7 and mode 0 by -3, each plus half the item font height;
                // mode 2 gets neither.
                int arrowY = y + height - (padding + 15 * GameView.scale - 4) + Screen2.borderWidth / 2 + 1
                    + (GameCore.inputMode == 1 ? -7 : 0)
                    + (GameCore.inputMode == 0 ? -3 : 0)
                    + (GameCore.inputMode != 2 ? GameView.itemFontHeight / 2 : 0);
                int arrowWidth = 17 + maxItemWidth;
                int arrowTimerOffset = leftArrowTimer / 3;
                int rightArrowTimerOffset = rightArrowTimer / 3;

                GameCore.panel.drawArrow(g, arrowX - 11, arrowY, arrowWidth,
                    arrowTimerOffset, rightArrowTimerOffset);
            }
        } else if (item != null) {
            GameCore.itemDrawer.drawText(g, item.label,
                GameCore.screenCenterX,
                y + height - (padding + 15 * GameView.scale - 4) + padding / 2 - GameView.itemFontHeight / 2,
                0 | 2);
        }

        // The lines are centred vertically in the text area, height - extraHeight.
        for (int i = 0; i < lines.size(); i++) {
            GameCore.textRenderer.drawText(g, (String) lines.elementAt(i),
                GameCore.screenCenterX,
                y + 4 + (height - extraHeight) / 2 - (lines.size() * GameView.lineHeight) / 2 + i * GameView.lineHeight,
                2);
        }
    }

    @Override
    public final void handleKey(int key, int state) {
        // -1 closes expanded mode and clears activePopup, -2 hides the help text, and every other
        // key goes to the current screen.
        switch (key) {
            case -1:
                expanded = false;
                GameCore.activePopup = null;
                break;
            case -2:
                HelpText.hide();
                HelpText.reset();
                break;
            default:
                GameCore.currentScreen.handleEvent(key, state);
        }
    }

    private void moveSelection(int delta) {
        // With no entries the selection and item stay unchanged.
        if (itemCount > 0) {
            selectedIndex += delta;
            if (selectedIndex < 0) {
                selectedIndex = itemCount - 1;
            }
            if (selectedIndex >= itemCount) {
                selectedIndex = 0;
            }

            // item always follows the selected entry, so tapping the label activates it.
            item = (MenuItem) items.elementAt(selectedIndex);
        }
    }

    @Override
    public final void update() {
        if (expanded) {
            frame++;
            if (frame >= 8) {
                frame = 0;
            }

            // Past 30 time units after setExpanded, the lines are joined with spaces and shown as
            // a message; this block resets neither openedAt nor expanded.
            if (GameCore.currentTime() - openedAt > 30L) {
                String joined = "";
                for (int i = 0; i < lines.size(); i++) {
                    joined = joined + (String) lines.elementAt(i) + " ";
                }
                GameCore.showMessage(joined, -2, null);
            }
        }

        if (lastScrollTime != -1L &&
            System.currentTimeMillis() / 100L - lastScrollTime > 0L) {
            GameCore.keyStates[5] = true;
        }

        if (leftArrowTimer > 0) {
            leftArrowTimer--;
        }
        if (rightArrowTimer > 0) {
            rightArrowTimer--;
        }

        // else-if allows at most one step per update(), with left checked first.
        if (GameCore.isKeyPressed(4)) {
            moveSelection(-1);
            leftArrowTimer = 5;
        } else if (GameCore.isKeyPressed(6)) {
            moveSelection(1);
            rightArrowTimer = 5;
        }

        if (GameCore.pointerPressed) {
            int itemWidth = 0;
            if (items != null && items.size() > 0) {
                MenuItem selectedItem = (MenuItem) items.elementAt(selectedIndex);
                itemWidth = 20 + GameCore.itemDrawer.getWidth(selectedItem.label);
            } else if (item != null) {
                itemWidth = 20 + GameCore.itemDrawer.getWidth(item.label);
            }

            // The hit width is the label plus 20, times the scale; a 60 px label at scale 2 gives
            // 160.
            itemWidth *= GameView.scale;

            // A tap on the label activates item, the selected entry.
            if (item != null &&
                GameCore.hit(GameCore.screenCenterX - itemWidth / 2,
                    y + height - (padding + 18 * GameView.scale - 4), itemWidth, padding)) {
                GameCore.clearPointer();
                activateItem(item);
                GameCore.pointerPressed = false;
            } else if (GameCore.hit(x + 1, y + height - (padding + 18 * GameView.scale - 4),
                width - 2, padding)) {
                // Tapping left or right of the item label cycles the selection
                int deltaX = GameCore.screenCenterX - GameCore.pointerX;
                if (deltaX > itemWidth / 2) {
                    moveSelection(-1);
                    leftArrowTimer = 5;
                } else if (deltaX < -itemWidth / 2) {
                    moveSelection(1);
                    rightArrowTimer = 5;
                }
                GameCore.pointerPressed = false;
            }
        }

        // BasePopup's own update runs after this popup's input handling.
        super.update();
    }

    static {
        MultiME.classLoaded("lx");
    }

    public static void staticSuperCleaningRoutine() {
        // Drops the shared arrow sprite; it must be set again before a popup paints in expanded
        // mode.
        arrowSprite = null;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("lx");
    }
}
