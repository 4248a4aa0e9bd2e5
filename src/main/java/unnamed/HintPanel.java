package unnamed;

import main.GameCore;

/**
 * Copy A's hint panel of the world map: which level's hint is the current one (state). Callers
 * save the state around a server call and restore it after (copyState, restoreState); a reset
 * drops the panel. Showing a hint shows its text (Strings.hintText). Twin: SaveSystem (copy B).
 */
public final class HintPanel {
	public static HintPanel instance;
	/** The hint shown now: the level it belongs to. */
	public int state;

	public static HintPanel getInstance() {
		if (instance == null) {
			instance = new HintPanel();
		}
		return instance;
	}

	/** The panel as it is at the given hint. */
	public PanelState copyState(int index) {
		return new PanelState(index);
	}

	/** Puts the panel back at the saved hint. */
	public void restoreState(PanelState saved) {
		this.state = saved.index;
	}

	/** Makes the level's hint the current one and shows the hint, once for each hintCount. */
	public void show(int level) {
		this.state = level;
		Screen2.hintCount--;
		GameCore.showMessage(Strings.hintText);
	}
}
