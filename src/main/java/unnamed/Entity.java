package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Copy B's root of the objects on the map (twin of copy A's Actor): the world position in map
 * pixels (24 to a tile), the actor type, the object state and the scale that turns map pixels into
 * screen pixels. The map screens call update once a frame and paint with the view translated to
 * the camera.
 */
public abstract class Entity {
	public int x;
	public int y;
	/** 0 for map objects, 4 for pets. */
	public byte type = (byte) 0;
	/** 5 marks an object the player can interact with; creatures keep their pose here. */
	public short state = (short) 0;
	/** Copied from UiConstants.scale when the class loads, so the metrics must be set first. */
	public static int scale = UiConstants.scale;

	public void update() {
	}

	public void paint(Graphics g) {
	}
}
