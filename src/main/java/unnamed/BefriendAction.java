/*
 * Saves the hint panel's state, closes any open popup, starts BattleService with the card's id and
 * true, then puts the saved hint back and shows a notice naming the card.
 */
package unnamed;

import main.GameCore;
import multime.MultiME;

final class BefriendAction implements Action {

    private final UnitCard card;

    BefriendAction(UnitCard card) {
        this.card = card;
    }

    @Override
    public final void execute() {
        // The current hint is read before the popup closes and the service updates, then passed
        // back to restoreState() afterward.
        PanelState savedHint = HintPanel.getInstance().copyState(HintPanel.getInstance().state);

        if (PopupWindow.current != null) {
            PopupWindow.close();
            PopupWindow.clear();
        }

        // The card must also be an Alignment, or this cast throws ClassCastException before the
        // hint is restored.
        BattleService.getInstance().start(((Alignment) card).id, true);
        HintPanel.getInstance().restoreState(savedHint);
        // The notice is notifyPrefix, then notifySeparator, then the card's name and a full stop.
        GameCore.showMessage(new StringBuffer(String.valueOf(Strings.notifyPrefix)).append(Strings.notifySeparator).append(card.name).append(".").toString());
    }

    static {
        MultiME.classLoaded("ma");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ma");
    }
}
