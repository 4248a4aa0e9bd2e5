/*
 * Task that sends a buy request to the network singleton with its two values narrowed to short and
 * byte and a third argument of 2, then hides the message box.
 */
package unnamed;

import multime.MultiME;

final class SoundTask implements Action {
	static {
		MultiME.classLoaded("q");
	}

	private final int soundId;
	private final int volume;

	SoundTask(int soundId, int volume) {
		this.soundId = soundId;
		this.volume = volume;
	}

	public final void execute() {
		Network2.getInstance().buyItem((short) this.soundId, (byte) this.volume, 2);
		MessageBox.visible = false;
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("q");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
