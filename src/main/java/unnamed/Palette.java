package unnamed;

/** Copy B's colour choice of the rope's hook rings: the index into RopeSwing.colors (0 or 1). */
public final class Palette {
	public static int colorIndex;
}
