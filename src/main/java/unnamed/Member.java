package unnamed;

/**
 * Copy A's crop plot on the farm (twin of copy B's PlayerSlot). The server fills its state; the
 * farm view draws it. Its position is the Actor's.
 */
public class Member extends Actor {
	/** The plot needs item 12 of the care table. */
	public boolean needsFood;
	/** The plot needs item 13 of the care table. */
	public boolean needsDrink;
	/** The plot needs care (items 0 or 1). */
	public boolean needsHeal;
	/** 0 to 100. */
	public int health;
	/** Growth stage; 0 is empty and 6 or more takes no item. */
	public int stage;
	/** The item applied to the plot, -1 for none. */
	public int assignedSlot = -1;
	/** The frame shown; 5 is ready to collect. */
	public int frame;
	/** Set while a request for the plot waits for the server. */
	public boolean pending;
}
