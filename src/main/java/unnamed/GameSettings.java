package unnamed;

/** Copy A's settings kept by the MIDlet (GameMidlet.settings); loading a world map clears dirty. */
public final class GameSettings {
	/** Set while the settings hold a change not yet taken up; nothing sets it yet. */
	public boolean dirty;
}
