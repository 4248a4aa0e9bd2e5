package unnamed;

/**
 * Copy B's owner of a switch that ToggleAction flips (through the static toggle). Nothing in the
 * first commit makes a ToggleAction or reads the switch.
 */
public class ToggleHost {
	private boolean on;

	static void toggle(ToggleHost host) {
		host.on = !host.on;
	}
}
