/*
 * A grid cell for an owned item: draw paints the item's sprite centred in the cell with a thin bar
 * along the bottom, and onSelect lists the item's details when selection is active and this cell
 * is the selected one. The bar is a background strip with a coloured fill over it that shrinks as
 * usedPercent grows. variant 0 ends the details with the item's description; any other variant
 * shows an animState from a linked sprite or from the item itself.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class ItemSlot extends MenuItem3
{
    private final OwnedItem entry;
    private final int index;
    private final int variant;

    ItemSlot(final String name, final Action2 action, final OwnedItem uiItemSlot, final int index, final int variant) {
        super(name, action);
        this.entry = uiItemSlot;
        this.index = index;
        this.variant = variant;
    }

    public final void draw(final Graphics graphics, final int x, final int y) {
        Drawer.findItem(this.entry.itemId)
              .drawSprite(graphics,
                  x + Screen3.cellSize / 2,
                  y + Screen3.cellSize / 2,
                  3);
        // The background strip, cellSize - 5 wide, is drawn first so the coloured part covers it.
        ListMenu.fillArea(x + 3, y + Screen3.cellSize - 3 * UiConstants.scale,
            Screen3.cellSize - 5,
            2 * UiConstants.scale, 1, graphics);
        // The coloured length is (cellSize - 5) minus usedPercent of it, by integer division:
        // cellSize 25 and usedPercent 30 give 20 - 600/100 = 14.
        ListMenu.fillArea(x + 3,
            y + Screen3.cellSize - 3 * UiConstants.scale,
            Screen3.cellSize - 5 - this.entry.usedPercent
                * (Screen3.cellSize - 5) / 100,
            2 * UiConstants.scale, 11907085, graphics);
    }

    public final void onSelect() {
        if (Screen3.selectionActive && this.index == Screen3.selectedIndex) {
            final DrawableSprite item = Drawer.findItem(this.entry.itemId);
            Screen3.clearInfo();
            // The remaining share is 100 minus usedPercent, so 30 used shows 70%.
            Screen3.addLine(Strings2.percentLabel + (100 - this.entry.usedPercent) + "%");
            String kindLabel = "";
            if (item.offsetX == 20) {
                kindLabel = Strings2.kindLabel20;
            }
            else if (item.offsetX == 10) {
                kindLabel = Strings2.kindLabel10;
            }
            Screen3.addLine(kindLabel + Drawer.getName(item));
            // A null or empty note adds no line.
            if (this.entry.note != null && !this.entry.note.equals("")) {
                Screen3.addLine(this.entry.note);
            }
            if (this.variant == 0) {
                Screen3.addLine(Strings2.bonusLabels[2] + ": " + Drawer.getDescription(item));
            }
            else {
                byte animState;
                // frameId -2 adds no value line; a non-negative frameId names another item whose
                // animState is shown, and any other negative value reads the item itself. Both
                // need a SpriteAnimation there, or the cast throws.
                if (item.frameId != -2) {
                    if (item.frameId >= 0) {
                        animState = ((SpriteAnimation)Drawer.findItem(item.frameId)).animState;
                    }
                    else {
                        animState = ((SpriteAnimation)item).animState;
                    }
                    Screen3.addLine(Strings2.bonusLabels[2] + ": " + animState);
                }
            }
        }
    }

    static {
        MultiME.classLoaded("wy");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("wy");
    }

    public static void staticSuperCleaningRoutine() {}
}
