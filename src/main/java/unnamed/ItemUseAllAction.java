/*
 * For every ready soldier, picks the item its typeId calls for, uses it through Network2 when in
 * stock, and labels the soldier with the result. Soldiers that are not ready get an inactive label
 * instead. It runs on the calling thread and does nothing when ResourceVerifier.verified is true.
 * The final message tells apart three cases: no item used, some used but some missing, and all
 * used.
 */
package unnamed;

import java.util.Vector;

import main.GameCore;

import multime.MultiME;

final class ItemUseAllAction implements Action {
	static {
		MultiME.classLoaded("da");
	}

	public final void execute() {
		if (((ResourceVerifier.verified ? 1 : 0)) == 0) {
			Vector vector = GameState.soldiers;
			boolean flag = false;
			String itemName = null;
			for (int i = 0; i < vector.size(); i += (1)) {
				Soldier soldier = (Soldier) vector.elementAt(i);
				if (!soldier.ready) {
					soldier.label = new TextLabel(25, Texts.soldierInactive, (byte) 0);
					soldier.label.setPosition(soldier.x, soldier.y - 45);
				} else {
					// Each soldier type takes its own item
					int k = -1;
					// Types 51, 52 and 55 share slot 7, and 50 and 56 share slot 6. Type 53 uses
					// slot 8 and type 54 uses slot 5. Any other type leaves k at -1.
					switch (soldier.typeId) {
					case 50:
						k = ScratchTask.buffer[6];
						break;
					case 51:
						k = ScratchTask.buffer[7];
						break;
					case 52:
						k = ScratchTask.buffer[7];
						break;
					case 53:
						k = ScratchTask.buffer[8];
						break;
					case 54:
						k = ScratchTask.buffer[5];
						break;
					case 55:
						k = ScratchTask.buffer[7];
						break;
					case 56:
						k = ScratchTask.buffer[6];
						break;
					default:
						break;
					}
					if (k != -1) {
						if (GameUtils.getItemCount(k) > 0) {
							Network2.getInstance()
									.useItem(GameState.currentGroupId,
											soldier.memberId, k);
							soldier.label = new TextLabel(25, Texts.itemApplied, (byte) 0);
							soldier.label.setPosition(soldier.x, soldier.y - 45);
							flag = true;
						} else {
							soldier.label = new TextLabel(25,
									Texts.itemMissing,
									(byte) 0);
							soldier.label.setPosition(soldier.x, soldier.y - 45);
							// itemName only marks that some item was missing; it holds the generic
							// missing text, not a particular item's name.
							itemName = Texts.itemMissing;
						}
					} else {
						soldier.label = new TextLabel(25, Texts.noItemForType, (byte) 0);
						soldier.label.setPosition(soldier.x, soldier.y - 45);
					}
				}
			}
			// With at least one use and at least one shortage, a prompt offers a MessageAction
			// that shows the missing prefix followed by that text.
			if (!(flag))
				GameCore.showMessage(Texts.noItemApplied);
			else if (itemName != null)
				GameCore.showPrompt(Texts.partiallyApplied,
						new MessageAction(new StringBuffer().append(Texts.missingPrefix).append(itemName).toString()));
			else
				GameCore.showMessage(Texts.allItemsApplied);
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("da");
	}

	public static void staticSuperCleaningRoutine() {}
}
