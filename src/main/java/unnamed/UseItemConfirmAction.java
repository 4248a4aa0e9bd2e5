/*
 * The confirmed step of using an item: it tells the Engine to use the target's kind with the
 * stored mode, drops the chosen entry from both lists, then picks where to go next. kind 0 opens
 * the main menu when ActionGrid has a pending action, or else reloads the owning GameLogic; any
 * other kind goes back one screen.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

final class UseItemConfirmAction implements Action2
{
    private final Vector list;
    private final Vector allItems;
    private final OwnedItem entry;
    private final int kind;
    private UseItemDialogAction parent;
    private final DrawableSprite target;
    private final int mode;

    UseItemConfirmAction(final UseItemDialogAction parent, final DrawableSprite target, final int mode, final Vector list, final Vector allItems, final OwnedItem entry, final int kind) {
        this.parent = parent;
        this.target = target;
        this.mode = mode;
        this.list = list;
        this.allItems = allItems;
        this.entry = entry;
        this.kind = kind;
    }

    public final void show() {
        Engine.getInstance().useItem((int)this.target.kind, this.mode);
        // The entry is removed by position from list and then by identity from allItems, so it
        // leaves both lists even when they are separate Vectors.
        this.list.removeElementAt(Screen3.selectedIndex);
        this.allItems.removeElement(this.entry);
        // The removal happens before navigation, so a reloaded or reopened screen no longer lists
        // the used entry.
        if (this.kind == 0) {
            if (ActionGrid.getInstance().pendingAction) {
                ActionGrid.openMainMenu();
            }
            else {
                this.parent.owner.reload();
            }
        }
        else {
            ScreenStack.getInstance().back();
        }
    }

    static {
        MultiME.classLoaded("ww");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ww");
    }

    public static void staticSuperCleaningRoutine() {}
}
