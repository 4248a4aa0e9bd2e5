package unnamed;

import javax.microedition.lcdui.Graphics;

import main.StatusReporterAlt;

/**
 * Copy B's popup base: what the canvas shows over the current screen (the text popup
 * ItemListPopup and the option panels). It gets the frames, the paint and the entries' kinds
 * while it is open.
 */
public abstract class MenuBase {
	/** The entry that FIRE chooses. */
	public MenuItem3 selectedItem;
	/** Shown while it is the canvas's popup; a reset hides it. */
	public boolean visible;

	/** FIRE chooses the entry; the right soft key sends -1, which closes. */
	public void update() {
		if (StatusReporterAlt.isKeyPressed(5) && this.selectedItem != null) {
			select(this.selectedItem);
		} else if (StatusReporterAlt.isKeyPressed(StatusReporterAlt.RIGHT_SOFT_KEY)) {
			handleKey(-1, 0);
		}
	}

	public abstract void paint(Graphics g);

	/** Kinds of entries chosen while this popup is open. */
	public abstract void handleKey(int kind, int param);

	/** A key press, with its key code. */
	public void handleInput(int keyCode) {
	}

	/** Closes the popup, then runs the entry. */
	public void select(MenuItem3 item) {
		StatusReporterAlt.popup = null;
		item.invoke();
	}
}
