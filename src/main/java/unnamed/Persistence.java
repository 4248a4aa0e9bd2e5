package unnamed;

import java.util.Vector;

/** Copy B's scheduled tasks, emptied on a new login (twin of Scheduler). */
public final class Persistence {
	public static final Persistence store = new Persistence();
	private final Vector tasks = new Vector();

	public final void flush() {
		this.tasks.removeAllElements();
	}
}
