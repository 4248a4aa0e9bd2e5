package unnamed;

import main.GameCore;

import multime.MultiME;

final class RepeatTask implements Action, Runnable {
	private boolean confirmed;
	private int count;

	static {
		MultiME.classLoaded("db");
	}

	/**
	 * An unconfirmed instance asks for input; the confirmed instance it creates reads the count.
	 */
	public RepeatTask(boolean confirmed) {
		this.confirmed = confirmed;
	}

	@Override
	public final void execute() {
		if (!(this.confirmed)) {
			HelperMenus.showInput(Texts.repeatTexts[0],
					new RepeatTask(true));
		} else {
			// A text that is not a number counts as 0. 0 or anything above 10 is rejected, while a
			// negative count passes but the loop runs zero times.
			try {
				this.count = Integer.parseInt(HelperMenus.inputText());
			} catch (NumberFormatException e) {
				this.count = 0;
			}
			if (this.count == 0 || this.count > 10) {
				GameCore.showMessage(Texts.repeatTexts[1]);
			} else {
				new Thread(this).start();
			}
		}
	}

	@Override
	public final void run() {
		GameCore.setStatus(Texts.repeatTexts[2]);
		// Logs one line per repeat, pausing 100 ms after each.
		for (int i = 0; i < this.count; i++) {
			HelperMenus.logLine(Texts.repeatTexts[3]);
			GameUtils.pause(100);
		}
		GameCore.showMessage(new StringBuffer().append(
				Texts.repeatTexts[4]).append(this.count)
				.append(Texts.repeatTexts[5]).toString());
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("db");
	}

	public static void staticSuperCleaningRoutine() {}
}
