package unnamed;

/** Copy B's holder of the room's action target (ActionTarget), set with the room's title. */
public final class Selection2 {
	public static ActionTarget target;
}
