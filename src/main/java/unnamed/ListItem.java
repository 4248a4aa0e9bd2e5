package unnamed;

import multime.MultiME;

/** A room of the room list: plain data, it serves both copies (WaitingRoomScreen, RoomListScreen). */
public final class ListItem {
    
    static {
        MultiME.classLoaded("wf");
    }

	public byte kind;

	public byte reserved;

	public byte rank;

	/**
	 * WaitingRoomScreen uses kind -1 for a group header and kind -2 for padding filler.
	 */
	public ListItem(byte kind, byte rank) {
		this.kind = kind;
		this.reserved = 0;
		this.rank = rank;
	}

	public ListItem() {
	}
        public static void staticClinitSuperClone() {
            MultiME.classLoaded("wf");
        }

        public static void staticSuperCleaningRoutine() {
        }
}
