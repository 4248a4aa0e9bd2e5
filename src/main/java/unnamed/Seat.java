package unnamed;

import multime.MultiME;

/**
 * One seat in the room grid. drawSeats shows the label only when rank is above zero. Plain data,
 * it serves both copies (RoomSelectScreen, TableListScreen).
 */
public final class Seat {

    static {
        MultiME.classLoaded("wd");
    }

        public byte seatId;

	public byte kind;

	public byte level;

	public String label;

	public boolean ready;

	public boolean locked;

	public int rank;
        public static void staticClinitSuperClone() {
            MultiME.classLoaded("wd");
        }

        public static void staticSuperCleaningRoutine() {
        }
}
