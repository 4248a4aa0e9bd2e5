package unnamed;

/**
 * Copy B's animal that the heal pass leaves out (twin of copy A's Hero). value holds the id of a
 * record chosen in the settings (ValueSetter).
 */
public class Boss extends Unit {
	public static int value;
}
