package unnamed;

/** Copy A's scheduled tasks, emptied on a new login (twin of Persistence). */
public final class Scheduler {
	public static final TaskQueue queue = new TaskQueue();
}
