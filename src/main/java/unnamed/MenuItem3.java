/*
 * Base menu entry: a label plus either an action or a kind code, optionally with a target screen
 * and a parameter. invoke dispatches the choice, and draw paints the label unless a subclass
 * replaces it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.StatusReporterAlt;
import multime.MultiME;

public class MenuItem3 {
	static {
		MultiME.classLoaded("qp");
	}

	public String name;
	public Action2 action;
	public byte kind;
	public BaseScreen sprite;
	public short param = -1;

	public MenuItem3(String name, Action2 action) {
		this.name = name;
		this.action = action;
	}

	public MenuItem3(String name, int kind) {
		this.name = name;
		this.kind = (byte) kind;
	}

	public MenuItem3(String name, int kind, BaseScreen sprite) {
		this.name = name;
		this.kind = (byte) kind;
		this.sprite = sprite;
	}

	public MenuItem3(String name, int kind, int param) {
		this.name = name;
		this.kind = (byte) kind;
		// Narrowed to byte before being stored as short, so only values from -128 to 127 survive
		// unchanged.
		this.param = (byte) param;
	}

	/**
	 * An attached action wins; otherwise a target screen runs the kind, else an open popup gets
	 * kind and param, else the active screen does.
	 */
	public final void invoke() {
		if (this.action == null) {
			if (this.sprite != null) {
				this.sprite.execute(this.kind);
			} else if (StatusReporterAlt.popup != null) {
				StatusReporterAlt.popup.handleKey(this.kind, this.param);
			} else {
				StatusReporterAlt.activeScreen.onCommand(this.kind, this.param);
			}
		} else {
			this.action.show();
		}
	}

	public void onSelect() {
	}

	public void draw(Graphics g, int x, int y) {
		StatusReporterAlt.font.drawString(g, this.name, x, y, 2);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("qp");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
