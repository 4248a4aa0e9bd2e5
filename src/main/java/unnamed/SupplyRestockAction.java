/*
 * Buys supplies so that the stock of each needed item returns to 99. It first scans the soldier
 * list to note which types are present, then checks fixed ScratchTask.buffer slots. Slots 13, 12
 * and 0 are always checked, slots 5, 6 and 7 only for the types that use them, and slots 9, 10 and
 * 11 when any of types 50, 51, 52, 55 or 56 is present. A message appears only when nothing was
 * bought. Nothing runs when ResourceVerifier.verified is true.
 */
package unnamed;

import main.GameCore;

import multime.MultiME;

final class SupplyRestockAction implements Action {
	static {
		MultiME.classLoaded("cu");
	}

	public final void execute() {
		boolean flag = false;
		boolean soldier50 = false;
		boolean soldier51 = false;
		boolean soldier52 = false;
		boolean soldier54 = false;
		boolean soldier55 = false;
		boolean soldier56 = false;
		int i;
		if (((ResourceVerifier.verified ? 1 : 0)) == 0) {
			// Only records which types are present; how many soldiers share a type does not change
			// any purchase.
			for (i = 0; i < GameState.soldiers.size(); i += (1))
				switch (((Soldier) GameState.soldiers.elementAt(i)).typeId) {
					case 52:
						soldier52 = true;
						break;
					case 51:
						soldier51 = true;
						break;
					case 55:
						soldier55 = true;
						break;
					case 54:
						soldier54 = true;
						break;
					case 50:
						soldier50 = true;
						break;
					case 56:
						soldier56 = true;
						break;
					default:
						break;
				}
			// Tops every needed supply below 70 back up to 99
			if (GameUtils.getItemCount(ScratchTask.buffer[13]) < 70) {
				// The amount is 99 minus the current count, so 40 in stock buys 59. Any count from
				// 0 to 69 buys between 99 and 30, which fits in the byte.
				Network2.getInstance().buyItem((short) ScratchTask.buffer[13], (byte) (99 - GameUtils
						.getItemCount(ScratchTask.buffer[13])), 1);
				flag = true;
			}
			if (GameUtils.getItemCount(ScratchTask.buffer[12]) < 70) {
				Network2.getInstance().buyItem((short) ScratchTask.buffer[12], (byte) (99 - GameUtils
						.getItemCount(ScratchTask.buffer[12])), 1);
				flag = true;
			}
			if (GameUtils.getItemCount(ScratchTask.buffer[0]) < 70) {
				Network2.getInstance().buyItem((short) ScratchTask.buffer[0], (byte) (99 - GameUtils
						.getItemCount(ScratchTask.buffer[0])), 1);
				flag = true;
			}
			if (soldier54
					&& GameUtils.getItemCount(ScratchTask.buffer[5]) < 70) {
				Network2
						.getInstance().buyItem((short) ScratchTask.buffer[5],
								(byte) (99 - GameUtils
										.getItemCount(ScratchTask.buffer[5])),
								1);
				flag = true;
			}
			if ((soldier50 || soldier56)
					&& GameUtils.getItemCount(ScratchTask.buffer[6]) < 70) {
				Network2
						.getInstance().buyItem((short) ScratchTask.buffer[6],
								(byte) (99 - GameUtils
										.getItemCount(ScratchTask.buffer[6])),
								1);
				flag = true;
			}
			if ((soldier52 || soldier51 || soldier55)
					&& GameUtils.getItemCount(ScratchTask.buffer[7]) < 70) {
				Network2
						.getInstance().buyItem((short) ScratchTask.buffer[7],
								(byte) (99 - GameUtils
										.getItemCount(ScratchTask.buffer[7])),
								1);
				flag = true;
			}
			// Slots 9, 10 and 11 are checked together. Type 54 on its own does not trigger them.
			if (soldier50 || soldier56 || soldier52 || soldier51 || soldier55) {
				if (GameUtils.getItemCount(ScratchTask.buffer[9]) < 70) {
					Network2.getInstance().buyItem((short) ScratchTask.buffer[9],
							(byte) (99 - GameUtils
									.getItemCount(ScratchTask.buffer[9])), 1);
					flag = true;
				}
				if (GameUtils.getItemCount(ScratchTask.buffer[10]) < 70) {
					Network2.getInstance().buyItem((short) ScratchTask.buffer[10],
							(byte) (99 - GameUtils
									.getItemCount(ScratchTask.buffer[10])), 1);
					flag = true;
				}
				if (GameUtils.getItemCount(ScratchTask.buffer[11]) < 70) {
					Network2.getInstance().buyItem((short) ScratchTask.buffer[11],
							(byte) (99 - GameUtils
									.getItemCount(ScratchTask.buffer[11])), 1);
					flag = true;
				}
			}
			// flag is set by any purchase, so the message shows only when every checked slot was
			// already at 70 or more.
			if (!flag) {
				GameCore.showMessage(Texts.restockNothingNeeded);
			}
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("cu");
	}

	public static void staticSuperCleaningRoutine() {}
}
