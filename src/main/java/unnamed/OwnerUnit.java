package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Copy B's player avatar, the local player's and the other players' in the room (twin of copy A's
 * UnitCard). It owns the pet (Chaser) and the rope (RopeSwing). Its fields are filled from the
 * server's messages.
 */
public class OwnerUnit extends RoomInfo {
	/** Items the player carries, listed in the items tab. */
	public Vector target = new Vector();
	/** Items cleared when the player logs out. */
	public Vector items = new Vector();
	/** The pet's animation. */
	public int animationId;
	/** Hides the pet. */
	public boolean hidden;
	/** The pet's health, 0 to 100: shown as its bar; below 70 the pet walks slower. */
	public int speedPercent = 100;
	/** Bonuses shown in the info panel. */
	public int baseFlat;
	public int basePercent;
	public int flatBonus;
	public int percentBonus;
	/** stats[1] other than -1 adds the status line to the info panel. */
	public int[] stats = new int[] {-1, -1};
	/** The rod, an item of type 70. */
	public int weaponId;
	/** Height of the hand over the position, where the rope hangs from. */
	public int baseY;
	/** The pose: 2 and 13 are the two throwing poses of the rod. */
	public byte animState;
	/** Set while the player waits for the server. */
	public boolean busy;
	/** The player's gold. */
	public int value;
	/** Marks the selected avatar on pointer screens. */
	public boolean highlighted;
	/** -1 while a script holds the avatar, 0 standing, above 0 moving. */
	public byte mode;
	/** The session turn the info lines show. */
	public int turn;

	/** Puts the avatar at a point of the map, in map pixels. */
	public void moveTo(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Draws the avatar at a screen point: the rod's part for the current pose (parts 3 and 14 are
	 * the hand positions of poses 2 and 13), mirrored by the facing.
	 */
	public void draw(Graphics g, int x, int y) {
		DrawableSprite rod = Drawer.findItem(weaponId, 70);
		if (rod.frameId >= 0) {
			rod = Drawer.findItem(rod.frameId);
		}
		rod.paintExtra(g, animState + 1, x, y, transform);
	}
}
