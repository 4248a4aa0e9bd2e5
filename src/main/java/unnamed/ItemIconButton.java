/*
 * A grid entry that shows an item icon and, when selected, that item's details. A stored sprite
 * with kind -1 is a placeholder: draw and onSelect then look up the real sprite through
 * items[index], and if that also has kind -1 nothing is drawn or listed. mode -1 adds a points
 * line, and an animated sprite adds its animState.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class ItemIconButton extends MenuItem3
{
    private final DrawableSprite item;
    private final short[] items;
    private final int index;
    private final int mode;

    ItemIconButton(final String name, final Action2 action, final DrawableSprite sprite, final short[] array, final int specialId, final int targetId) {
        super(name, action);
        this.item = sprite;
        this.items = array;
        this.index = specialId;
        this.mode = targetId;
    }

    public final void draw(final Graphics graphics, final int x, final int y) {
        DrawableSprite drawableSprite = this.item;
        // items and index are read only in this placeholder case.
        if (this.item.kind == -1) {
            drawableSprite = Drawer.findItem(this.items[this.index]);
        }
        if (drawableSprite.kind != -1) {
            drawableSprite.drawSprite(graphics, x + Screen3.cellSize / 2, y + Screen3.cellSize / 2, 3);
        }
    }

    public final void onSelect() {
        // index doubles as the grid position, so only the entry at Screen3.selectedIndex fills the
        // info panel; selectionActive is not checked here.
        if (this.index == Screen3.selectedIndex) {
            DrawableSprite item = this.item;
            if (this.item.kind == -1) {
                item = Drawer.findItem(this.items[this.index]);
            }
            if (item.kind != -1) {
                Screen3.clearInfo();
                Screen3.addLine(item.label);
                if (this.mode == -1) {
                    Screen3.addLine(main.StatusReporterAlt.describePoints(item.points[0], item.points[1], false));
                }
                if (item instanceof SpriteAnimation) {
                    Screen3.addLine(Strings2.bonusLabels[0] + ((SpriteAnimation)item).animState);
                }
                // The last line shows the local player's roomId whichever item is selected.
                Screen3.addLine(Strings2.ownerLabel + main.GameApp.player.roomId);
            }
        }
    }

    static {
        MultiME.classLoaded("xd");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("xd");
    }

    public static void staticSuperCleaningRoutine() {}
}
