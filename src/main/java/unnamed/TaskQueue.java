package unnamed;

import java.util.Vector;

/**
 * Copy A's queue of tasks waiting to run (twin of Loader); a reset empties it. Scheduler's queue
 * is one too.
 */
public final class TaskQueue {
	public static final TaskQueue shared = new TaskQueue();
	private final Vector tasks = new Vector();

	public final void clear() {
		this.tasks.removeAllElements();
	}
}
