package unnamed;

/** Copy B's lobby item icons, one per item level; loaded with the lobby's pictures. */
public class ItemRegistry {
	public static RegionFrame[] icons;
}
