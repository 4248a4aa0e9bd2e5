package unnamed;

/**
 * The colour choice of the rope's hook rings: the index into RopeSwing.colors | FishingLine.colors
 * (0 or 1). Nothing sets it, so it holds no state of either copy and serves both.
 */
public final class Palette {
	public static int colorIndex;
}
