package unnamed;

/** Copy B's tile cursor of the farm map: the column and row it stands on. */
public class MapCursor {
	public int col;
	public int row;
}
