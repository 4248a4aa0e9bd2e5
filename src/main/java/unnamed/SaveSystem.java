package unnamed;

import main.StatusReporterAlt;

/**
 * Copy B's hint panel (twin of copy A's HintPanel): which hint is the current one (currentSlot).
 * Callers save it around a server call and restore it after (load, restore); a reset drops the
 * panel.
 */
public final class SaveSystem {
	public static SaveSystem instance;
	/** The hint shown now. */
	public int currentSlot;

	public static SaveSystem getInstance() {
		if (instance == null) {
			instance = new SaveSystem();
		}
		return instance;
	}

	/** The panel as it is at the given hint. */
	public PanelState load(int index) {
		return new PanelState(index);
	}

	/** Puts the panel back at the saved hint. */
	public void restore(PanelState saved) {
		this.currentSlot = saved.index;
	}

	/** Makes the level's hint the current one and shows the hint, once for each hintCount. */
	public void show(int level) {
		this.currentSlot = level;
		BaseScreen.hintCount--;
		StatusReporterAlt.showMessage(Strings2.hintText);
	}
}
