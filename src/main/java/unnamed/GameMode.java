package unnamed;

/** Copy A's level numbers: the level id of the world (area) map. */
public class GameMode {
	public static int levelSelect;
}
