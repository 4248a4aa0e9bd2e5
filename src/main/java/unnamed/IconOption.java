/*
 * Menu item that carries a Sprite and paints its icon centred on the given point through
 * GraphicsUtil.drawIcon. Selection runs the action passed to MenuItem.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class IconOption extends MenuItem {

	private final Sprite sprite;

	static {
		MultiME.classLoaded("li");
	}

	IconOption(String msg, Action action, Sprite sprite) {
		super(msg, action);
		this.sprite = sprite;
	}

	public final void paint(Graphics g, int x, int y) {
		GraphicsUtil.drawIcon(g, sprite.icon, x, y, Graphics.HCENTER | Graphics.VCENTER);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("li");
	}

	public static void staticSuperCleaningRoutine() {}

}
