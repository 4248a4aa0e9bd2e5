/*
 * Moves the TileMapScreen selection among indices 0 to 7 by key. It copies selectedIndex, remaps
 * it through a fixed table for the pressed key, flags the screen as moved, and writes the copy
 * back. Only the first pressed key among 8, 2, 6 and 4 is handled per call.
 */
package unnamed;

import main.GameCore;

import multime.MultiME;

final class CycleSelectionAction implements Action {

	static {
		MultiME.classLoaded("lk");
	}

	public final void execute() {
		int selectedIndex = TileMapScreen.getInstance().selectedIndex;
		// Each key has its own table, and an index missing from it stays put. For example, key 8
		// takes 0 to 5 and key 2 takes 5 back to 0, while key 8 leaves 6 and 7 unchanged but still
		// sets moved.
		if (GameCore.isKeyPressed(
			8)) {
			if (selectedIndex == 0)
				selectedIndex = 5;
			else if (selectedIndex == 1)
				selectedIndex = 4;
			else if (selectedIndex == 3)
				selectedIndex = 6;
			else if (selectedIndex == 2)
				selectedIndex = 7;
			else if (selectedIndex == 4)
				selectedIndex = 7;
			TileMapScreen.getInstance().moved = true;
		}
		else if (GameCore.isKeyPressed(2)) {
			if (selectedIndex == 4)
				selectedIndex = 1;
			else if (selectedIndex == 5)
				selectedIndex = 0;
			else if (selectedIndex == 6)
				selectedIndex = 3;
			else if (selectedIndex == 7)
				selectedIndex = 4;
			else if (selectedIndex == 3)
				selectedIndex = 0;
			TileMapScreen.getInstance().moved = true;
		}
		else if (GameCore.isKeyPressed(6)) {
			if (selectedIndex == 0)
				selectedIndex = 3;
			else if (selectedIndex == 1)
				selectedIndex = 2;
			else if (selectedIndex == 3)
				selectedIndex = 4;
			else if (selectedIndex == 4)
				selectedIndex = 2;
			else if (selectedIndex == 6)
				selectedIndex = 7;
			else if (selectedIndex == 5)
				selectedIndex = 3;
			TileMapScreen.getInstance().moved = true;
		}
		else if (GameCore.isKeyPressed(4)) {
			if (selectedIndex == 1)
				selectedIndex = 3;
			else if (selectedIndex == 2)
				selectedIndex = 1;
			else if (selectedIndex == 3)
				selectedIndex = 0;
			else if (selectedIndex == 6)
				selectedIndex = 5;
			else if (selectedIndex == 7)
				selectedIndex = 6;
			else if (selectedIndex == 4)
				selectedIndex = 3;
			TileMapScreen.getInstance().moved = true;
		}
		// Nothing here clears moved, so it can still be true from an earlier call. The write-back
		// is then harmless because with no key pressed the copy equals the stored index.
		if (TileMapScreen.getInstance().moved)
			TileMapScreen.getInstance().selectedIndex = selectedIndex;
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("lk");
	}

	public static void staticSuperCleaningRoutine() {}

}
