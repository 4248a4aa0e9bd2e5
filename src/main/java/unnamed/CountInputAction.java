/*
 * Reads the number typed into the shared text input as the room screen's playerCount, then opens
 * the start prompt that sends it.
 */
package unnamed;

import main.StatusReporterAlt;

import multime.MultiME;

final class CountInputAction implements Action2 {
    static {
        MultiME.classLoaded("wj");
    }

	private RoomSelectScreen room;

	CountInputAction(RoomSelectScreen room) {
		this.room = room;
	}

	public final void show() {
		try {
			TextInput input;
			this.room.playerCount = Integer.parseInt((input = StatusReporterAlt.textInput).editor.getText());
		} catch (Exception e) {
			return;
		}

		this.room.openStartPrompt();
	}
        public static void staticClinitSuperClone() {
            MultiME.classLoaded("wj");
        }

        public static void staticSuperCleaningRoutine() {
        }
}
