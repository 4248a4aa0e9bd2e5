/*
 * Menu action that fills GameCore.menu with two fresh entries, Buy with value 14 and Sell with
 * value 15, each time it runs.
 */
package unnamed;

import java.util.Vector;

import main.GameCore;

import multime.MultiME;

final class OpenShopAction implements Action {

	static {
		MultiME.classLoaded("iu");
	}

	public final void execute() {
		Vector items = new Vector();
		items.addElement(new MenuItem(Strings.BUY, 14));
		items.addElement(new MenuItem(Strings.SELL, 15));
		GameCore.menu.show(items, 0);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("iu");
	}

	public static void staticSuperCleaningRoutine() {}
}
