/*
 * Applies treatments to every soldier on a worker thread. For each soldier it checks two need
 * flags and, when the item is in stock, uses the matching one from ScratchTask.buffer through
 * Network2: slot 10 for the first need, slot 9 for the second. It shows the outcome as a label
 * over that soldier. The status line shows progress through the soldier list, and a final message
 * tells whether any treatment was applied. Nothing runs when ResourceVerifier.verified is true.
 */
package unnamed;

import java.util.Vector;

import main.GameCore;

import multime.MultiME;

final class ItemProcessor implements Action, Runnable {
	static {
		MultiME.classLoaded("cv");
	}

	public final void execute() {
		new Thread(this).start();
	}

	public final void run() {
		if (((ResourceVerifier.verified ? 1 : 0)) == 0) {

			boolean flag = false;
			Vector vector = GameState.soldiers;
			for (int i = 0; i < vector.size(); i += (1)) {
				// Progress counts from 1, so the third of five soldiers shows the prefix followed
				// by "3/5)".
				GameCore.setStatus(new StringBuffer().append(Texts.treatProgressPrefix).append(
						i + 1).append('/').append(vector.size()).append(")")
						.toString());
				Soldier soldier = (Soldier) vector.elementAt(i);
				String s = "";
				if (soldier.needs[0]) {
					if (GameUtils.getItemCount(ScratchTask.buffer[10]) > 0) {
						Network2.getInstance().useItem(
								GameState.currentGroupId, soldier.memberId,
								ScratchTask.buffer[10]);
						GameUtils.pause(100);
						s = Texts.firstTreatmentDone;
						flag = true;
					} else {
						s = Texts.firstTreatmentMissing;
					}
				}
				if (soldier.needs[1]) {
					if (GameUtils.getItemCount(ScratchTask.buffer[9]) > 0) {
						Network2.getInstance().useItem(
								GameState.currentGroupId, soldier.memberId,
								ScratchTask.buffer[9]);
						GameUtils.pause(100);
						// The separator is added only when the first need already left text, so a
						// soldier with both needs gets "first, second".
						if (!(s.equals("")))
							s = new StringBuffer().append(s).append(", ")
									.toString();
						s = new StringBuffer()
					      .append(s).append(Texts.secondTreatmentDone)
								.toString();
						flag = true;
					} else {
						if (!(s.equals("")))
							s = new StringBuffer().append(s).append(", ")
									.toString();
						s = new StringBuffer().append(s).append(Texts.secondTreatmentMissing)
								.toString();
					}
				}
				// A soldier with neither need keeps its previous label, since s stays empty.
				if (!(s.equals(""))) {
					soldier.label = new TextLabel(25, s, (byte) 0);
					soldier.label.setPosition(soldier.x, soldier.y - 45);
				}
			}
			if (flag)
				GameCore.showMessage(Texts.treatmentsApplied);
			else
				GameCore.showMessage(Texts.noTreatmentApplied);
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("cv");
	}

	public static void staticSuperCleaningRoutine() {}
}
