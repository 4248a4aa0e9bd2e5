package unnamed;

import multime.MultiME;

/** Sends the option chosen and goes back; nothing creates one yet. Twin: SelectOptionAction (copy B). */
final class OptionPickAction implements Action {
    static {
        MultiME.classLoaded("kc");
    }
	private final int option;

	OptionPickAction(int option) {
		this.option = option;
	}

	/**
	 * Passes 1 and the stored option to select, then pops the current screen.
	 */
	public final void execute() {
		OptionService.instance().select(1, this.option);
		ScreenHistory.getInstance().back();
	}
        public static void staticClinitSuperClone() {
            MultiME.classLoaded("kc");
        }

        public static void staticSuperCleaningRoutine() {
        }
}
