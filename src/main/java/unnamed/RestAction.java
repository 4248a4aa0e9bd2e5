package unnamed;

import multime.MultiME;

final class RestAction implements Action {
	private int restTime;

	static {
		MultiME.classLoaded("dj");
	}

	public RestAction() {
		// Every execute sends this fixed rest time of 10000, with 0 as the second argument.
		restTime = 10000;
	}

	public final void execute() {
		Network2.getInstance().rest(this.restTime, 0);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("dj");
	}

	public static void staticSuperCleaningRoutine() {}
}
