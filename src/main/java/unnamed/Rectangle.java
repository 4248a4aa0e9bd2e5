/*
 * Mutable holder for the four edges of a box, left, top, right and bottom, with no behaviour of
 * its own.
 */
package unnamed;

import multime.MultiME;

public final class Rectangle {

	public int left;
	public int top;
	public int right;
	public int bottom;

	static {
		MultiME.classLoaded("ja");
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ja");
	}

	public static void staticSuperCleaningRoutine() {}
}
