package unnamed;

/** Copy B's settings kept by the MIDlet (GameApp.settings); loading a world map clears dirty. Twin: GameSettings (copy A). */
public final class GameSettings2 {
	/** Set while the settings hold a change not yet taken up; nothing sets it yet. */
	public boolean dirty;
}
