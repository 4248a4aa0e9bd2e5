/*
 * Menu action that switches its owning game data back to mode 1, passing the stored last mode,
 * without moving the cursor.
 */
package unnamed;

import multime.MultiME;

final class ReturnToMapAction2 implements Action2 {
	static {
		MultiME.classLoaded("qf");
	}

	private GameData owner;

	ReturnToMapAction2(GameData owner) {
		this.owner = owner;
	}

	public final void show() {
		GameData.changeMode(this.owner, (byte) 1,
				GameData.lastMode);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("qf");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
