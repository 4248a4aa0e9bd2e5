/*
 * Feeds every group member that needs food or drink on a background thread, spending one item per
 * need through Network2.useItem for the current group. The static running flag keeps execute from
 * starting another thread while a pass is going, and run clears it on each exit path. Nothing runs
 * when ResourceVerifier.verified is true.
 */
package unnamed;

import main.GameCore;

import multime.MultiME;

final class FeedAllAction implements Action,
		Runnable {
	/**
	 * Set by run for the length of a pass and read by execute to ignore repeated requests.
	 */
	private static boolean running;

	static {
		MultiME.classLoaded("cx");
		running = false;
	}

	public final void execute() {
		if (FeedAllAction.running)
			return;
		new Thread(this).start();
	}

	public final void run() {
		if (((ResourceVerifier.verified ? 1 : 0)) == 0) {
			FeedAllAction.running = true;
			GameCore.setStatus(Texts.feedingInProgress);
			boolean flag = false;
			// The loop index, not a member id, identifies the member in each useItem call.
			int groupId = GameState.currentGroupId;
			for (int i = 0; i < GameState.members.size(); i += (1)) {
				Member evt = (Member) GameState.members
						.elementAt(i);
				if (evt.needsFood) {
					// A missing food item stops the whole pass at once, so later members stay
					// unfed and no summary message is shown.
					if (GameUtils.getItemCount(ScratchTask.buffer[12]) <= 0) {
						GameCore.showMessage(Texts.firstFoodMissing);
						FeedAllAction.running = false;
						return;
					}

					Network2.getInstance().useItem(groupId, i, ScratchTask.buffer[12]);
					flag = true;
					// Spaces out consecutive useItem requests.
					GameUtils.pause(20);
				}
				if (evt.needsDrink) {
					if (GameUtils.getItemCount(ScratchTask.buffer[13]) <= 0) {
						GameCore.showMessage(Texts.secondFoodMissing);
						FeedAllAction.running = false;
						return;
					}
					Network2.getInstance().useItem(groupId, i, ScratchTask.buffer[13]);
					flag = true;
					GameUtils.pause(20);
				}
			}

			FeedAllAction.running = false;
			// flag records whether any item was used and chooses between the done and
			// nothing-to-feed messages.
			if (flag) {
				GameCore.showMessage(Texts.feedingDone);
			}
			else {
				GameCore.showMessage(Texts.nothingToFeed);
			}
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("cx");
		running = false;
	}

	public static void staticSuperCleaningRoutine() {
		running = false;
	}
}
