package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCore;

/**
 * Copy A's labelled entry of menus, lists and soft keys: it runs its action, or hands its value
 * and param to whoever handles commands.
 */
public class MenuItem {
	public String label;
	public Action action;
	public byte value;
	public Screen2 data;
	/**
	 * -1 means no parameter was given.
	 */
	public short param = -1;

	public MenuItem(String label, Action action) {
		this.label = label;
		this.action = action;
	}

	public MenuItem(String label, int value) {
		this.label = label;
		this.value = (byte) value;
	}

	public MenuItem(String label, int value, Screen2 data) {
		this.label = label;
		this.value = (byte) value;
		this.data = data;
	}

	public MenuItem(String label, int value, int param) {
		this.label = label;
		this.value = (byte) value;
		this.param = (byte) param;
	}

	/**
	 * A set action wins. Otherwise the screen in data gets the value, else the open popup if there
	 * is one, else the current screen gets value and param.
	 */
	public final void activate() {
		if (this.action == null) {
			if (this.data != null) {
				this.data.onDialogChoice(this.value);
			} else if (GameCore.activePopup != null) {
				GameCore.activePopup.handleKey(this.value, this.param);
			} else {
				GameCore.currentScreen.handleEvent(this.value, this.param);
			}
		} else {
			this.action.execute();
		}
	}

	/** Called when the selection moves onto this entry. */
	public void select() {
	}

	public void paint(Graphics g, int x, int y) {
		GameCore.textRenderer.drawText(g, this.label, x, y, 2);
	}
}
