package unnamed;

import multime.MultiME;

/**
 * A task of the shop: its id (sent when it is taken), the item it gives, the points it brings, its
 * title, and the items it asks for with their amounts. Plain data holder with no logic. Its users
 * fill every field, including both arrays.
 */
public final class StageConfig {
     static {
        MultiME.classLoaded("wl");
    }

        public short taskId;

	public short productId;

	public short points;

	public short[] amounts;

	public short[] itemIds;

	public String title;
        public static void staticClinitSuperClone() {
            MultiME.classLoaded("wl");
        }

        public static void staticSuperCleaningRoutine() {
        }
}
