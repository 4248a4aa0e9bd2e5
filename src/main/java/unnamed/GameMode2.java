package unnamed;

/** Copy B's level numbers: the level id of the world (area) map. Twin: GameMode (copy A). */
public class GameMode2 {
	public static int levelSelect;
}
