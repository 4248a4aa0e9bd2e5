package unnamed;

import java.util.Vector;

/** Copy B's queue of tasks waiting to run (twin of TaskQueue); a reset empties it. */
public final class Loader {
	public static final Loader instance = new Loader();
	private final Vector tasks = new Vector();

	public final void reset() {
		this.tasks.removeAllElements();
	}
}
