package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.StatusReporterAlt;

/**
 * Copy B's player avatar, the local player's and the other players' in the room (twin of copy A's
 * UnitCard). It owns the pet (Chaser) and the rope (RopeSwing). It is dressed in the items of
 * wornItems; its other fields are filled from the server's messages.
 */
public class OwnerUnit extends RoomInfo {
	/** The items the avatar wears (OwnedItem), drawn in this order (A's UnitCard.entries). */
	public Vector wornItems = new Vector();
	/** The definitions of the worn items, looked up again by refresh. */
	private DrawableSprite[] wornParts = new DrawableSprite[0];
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
	/** The fishing line cast from the rod (FISH), or null. */
	public RopeSwing rope;
	/** Set while the player waits for the server. */
	public boolean busy;
	/** The player's gold. */
	public int value;
	/** Marks the selected avatar on pointer screens. */
	public boolean highlighted;
	/** The set of items the avatar may wear, 1 or 2. */
	public byte variant;
	/** -1 while a script holds the avatar, 0 standing, above 0 moving. */
	public byte mode;
	/** The session turn the info lines show. */
	public int turn;

	public void addEntry(OwnedItem entry) {
		wornItems.addElement(entry);
	}

	/** Looks up the definitions of the worn items again, after wornItems changed. */
	public void refresh() {
		wornParts = new DrawableSprite[wornItems.size()];
		for (int i = 0; i < wornParts.length; i++) {
			wornParts[i] = Drawer.findItem(((OwnedItem) wornItems.elementAt(i)).itemId);
		}
	}

	public void setMode(byte mode) {
		this.mode = mode;
		frameIndex = 0;
	}

	/** Once a frame: the animation column advances every third frame. */
	public void tick() {
		if (StatusReporterAlt.tick % 3 == 0) {
			frameIndex++;
		}
		if (frameIndex >= 12) {
			frameIndex = 0;
		}
	}

	/** Puts the avatar at a point of the map, in map pixels. */
	public void moveTo(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Draws the avatar at a screen point: each worn item's part for the pose, mirrored by the
	 * facing (as UnitCard.draw). Standing shows part 0; moving alternates parts 0 and 1 every half
	 * column cycle. Over them the rod's part for the current pose (parts 3 and 14 are the hand
	 * positions of poses 2 and 13); an avatar without a rod draws nothing there.
	 */
	public void draw(Graphics g, int x, int y) {
		int pose = mode > 0 ? frameIndex / 6 : 0;
		for (int i = 0; i < wornParts.length; i++) {
			if (wornParts[i] instanceof SpriteAnimation) {
				((SpriteAnimation) wornParts[i]).paintExtra(g, pose, x, y, transform);
			}
		}
		DrawableSprite rod = Drawer.findItem(weaponId, 70);
		if (rod.frameId >= 0) {
			rod = Drawer.findItem(rod.frameId);
		}
		rod.paintExtra(g, animState + 1, x, y, transform);
	}
}
