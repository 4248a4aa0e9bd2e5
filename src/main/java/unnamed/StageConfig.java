package unnamed;

import multime.MultiME;

/**
 * Plain data holder with no logic. Its users fill every field, including both arrays.
 */
public final class StageConfig {
     static {
        MultiME.classLoaded("wl");
    }

        public short minLevel;

	public short maxLevel;

	public short step;

	public short[] times;

	public short[] levels;

	public String title;
        public static void staticClinitSuperClone() {
            MultiME.classLoaded("wl");
        }

        public static void staticSuperCleaningRoutine() {
        }
}
