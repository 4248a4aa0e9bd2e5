/*
 * Action that buys amount of item itemId through Network2.buyItem, narrowed to short and byte, and
 * then hides the message box.
 */
package unnamed;

import multime.MultiME;

final class UseItemAction implements Action {
	private final int itemId;
	private final int amount;

	static {
		MultiME.classLoaded("cy");
	}

	UseItemAction(int itemId, int amount) {
		this.itemId = itemId;
		this.amount = amount;
	}

	public final void execute() {
		Network2.getInstance().buyItem((short) this.itemId,
				(byte) this.amount, 1);
		MessageBox.visible = false;
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("cy");
	}

	public static void staticSuperCleaningRoutine() {}
}
