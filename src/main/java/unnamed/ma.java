package unnamed;

import main.GameCore;
import multime.MultiME;

/**
 * Action that updates the card's entry in BattleService and then announces its name.
 */
final class ma implements Action {

    private final UnitCard fileEntry;

    ma(UnitCard fileEntry) {
        this.fileEntry = fileEntry;
    }

    @Override
    public final void execute() {
        // The current hint is read before the popup closes and the service updates, then passed
        // back to set() afterward.
        HintEntry savedHint = HintPanel.instance().get(HintPanel.instance().index);

        if (PopupWindow.current != null) {
            PopupWindow.close();
            PopupWindow.clear();
        }

        BattleService.get().update(((Alignment) fileEntry).id, true);
        HintPanel.instance().set(savedHint);
        // Message reads prefix, separator, card name, then a full stop.
        GameCore.showMessage(new StringBuffer(String.valueOf(Strings.notifyPrefix)).append(Strings.notifySeparator).append(fileEntry.name).append(".").toString());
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
