/*
 * Checks whether a held item may be acted on and, if so, opens a confirmation dialog whose
 * confirmed step is ApplyEffectAction with the same action, slot and entry.
 */
package unnamed;

import multime.MultiME;

final class CheckTradeAction implements Action2
{
    private final OwnedItem entry;
    private final int playerType;
    private final int action;
    private final int slot;

    CheckTradeAction(final OwnedItem uiItemSlot, final int playerType, final int mode, final int value) {
        this.entry = uiItemSlot;
        this.playerType = playerType;
        this.action = mode;
        this.slot = value;
    }

    public final void show() {
        final DrawableSprite item = Drawer.findItem(this.entry.itemId);
        // Nothing happens unless playerType equals the local player's roomId.
        if (this.playerType != main.GameApp.player.roomId) {
            return;
        }
        // An equip-type item is refused only for action 0; any other case opens a dialog titled
        // actionLabels[action], so action must be a valid index there.
        if (!Drawer.isEquipType(item.offsetX) || this.action != 0) {
            main.StatusReporterAlt.showDialog(Strings2.actionLabels[this.action], new ApplyEffectAction(this.action, this.slot, this.entry));
        }
    }

    static {
        MultiME.classLoaded("xa");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("xa");
    }

    public static void staticSuperCleaningRoutine() {}
}
