package unnamed;

/**
 * Copy B's target of a room's actions, handed to WaitingRoomScreen.setRoomTitle with the room's
 * name and kept in Selection2.target. Nothing in the first commit makes one or reads it back.
 */
public class ActionTarget {
}
