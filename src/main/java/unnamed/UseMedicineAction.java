/*
 * Scans the stock records in order and uses the first one with id 121 on the unit through
 * GameData.useItem. If no such record exists, it shows a fixed message and calls goTo(8, -1).
 */
package unnamed;

import multime.MultiME;

final class UseMedicineAction implements Action2
{
    private GameData gameData;
    private final Unit unit;
    
    UseMedicineAction(final GameData gameData, final Unit unit) {
        this.gameData = gameData;
        this.unit = unit;
    }
    
    public final void show() {
        boolean found = false;
        for (int i = 0; i < GameData.records.size(); ++i) {
            final EntityRecord entityRecord = (EntityRecord) GameData.records.elementAt(i);
            // Unlike CureDiarrheaAction, findItem runs only for the matching record, after the id
            // check.
            if (entityRecord.id == 121) {
                final ItemInfo item = GameData.findItem(entityRecord.id);
                GameData.useItem(this.gameData, item, entityRecord.id, this.unit);
                found = true;
                break;
            }
        }
        // The fallback runs only when no record matched, including when records is empty.
        if (!found) {
            main.StatusReporterAlt.showMessage("Kho c\u1ee7a b\u1ea1n \u0111\u00e3 h\u1ebft thu\u1ed1c c\u00fam, xin v\u00e0o c\u1eeda h\u00e0ng \u0111\u1ec5 mua.");
            GameData.getInstance().goTo(8, -1);
        }
    }
    
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("yu");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
    
    static {
        MultiME.classLoaded("yu");
    }
}
