package unnamed;

/**
 * A place to pick on copy B's world map (GameState3): its tile, icon and name, and the frame of
 * its bobbing. Twin: LevelSpot (copy A).
 */
public class LevelSpot2 {
	/** Tile column and row. */
	public int x;
	public int y;
	/** Image id of the icon shown while the spot is selected. */
	public int icon;
	/** 0 to 8; the unselected spot is lifted frame / 3 pixels. */
	public int frame;
	public String label;
}
