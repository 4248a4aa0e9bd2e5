package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCore;

/**
 * Copy A's popup base: what the canvas shows over the current screen (the TextPopup and the
 * option panels). It gets the frames, the paint and the entries' values while it is open.
 */
public abstract class BasePopup {
	/** The entry that FIRE chooses. */
	public MenuItem item;
	/** Shown while it is the canvas's active popup; a reset hides it. */
	public boolean visible;

	/** FIRE chooses the entry; the right soft key sends -1, which closes. */
	public void update() {
		if (GameCore.isKeyPressed(5) && this.item != null) {
			activateItem(this.item);
		} else if (GameCore.isKeyPressed(GameCore.RIGHT_SOFT_KEY)) {
			handleKey(-1, 0);
		}
	}

	public abstract void paint(Graphics g);

	/** Values of entries chosen while this popup is open. */
	public abstract void handleKey(int value, int param);

	/** A key press, with its key code. */
	public void onTick(int keyCode) {
	}

	/** Closes the popup, then runs the entry. */
	public void activateItem(MenuItem item) {
		GameCore.activePopup = null;
		item.activate();
	}
}
