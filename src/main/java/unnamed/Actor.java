/*
 * Base for positioned game objects: an x and y position, a type and a state, with empty render and
 * update hooks that subclasses override; unitSize mirrors GameView.scale.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public abstract class Actor {

	public int x;
	public int y;
	public byte actorType = (byte) 0;
	public short state = (short) 0;
	public static int unitSize;

	static {
		MultiME.classLoaded("im");
		unitSize = GameView.scale;
	}

	public void render(Graphics g) {}

	public void update() {}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("im");
		unitSize = GameView.scale;
	}

	/**
	 * Zeroes unitSize until staticClinitSuperClone copies the scale again.
	 */
	public static void staticSuperCleaningRoutine() {
		unitSize = 0;
	}

}
