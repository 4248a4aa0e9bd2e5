package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCore;

/**
 * Copy A's player avatar, the local player's and the other players' (twin of copy B's OwnerUnit).
 * It owns the pet (Sprite2) and the rope (FishingLine). It is dressed in the items of entries;
 * its other fields are filled from the server's messages.
 */
public class UnitCard extends Alignment {
	/** The items the avatar wears (ItemEntry2), drawn in this order. */
	public Vector entries = new Vector();
	/** The definitions of the worn items, looked up again by refresh. */
	private Item[] parts = new Item[0];
	/** Items the player carries, listed in the items tab. */
	public Vector inventory = new Vector();
	/** Items cleared when the player logs out. */
	public Vector pendingItems = new Vector();
	/** The pet's animation. */
	public int drawerId;
	/** Hides the pet. */
	public boolean hidden;
	/** The pet's health, 0 to 100: shown as its bar; below 70 the pet walks slower. */
	public int healthPercent = 100;
	/** Bonuses shown in the info panel. */
	public int flatAttack;
	public int percentAttack;
	public int flatDefense;
	public int percentDefense;
	/** slots[1] other than -1 adds the hint line to the info panel. */
	public int[] slots = new int[] {-1, -1};
	/** The rod, an item of type 70. */
	public int weaponId;
	/** Height of the hand over the position, where the rope hangs from. */
	public int baseY;
	/** The pose: 2 and 13 are the two throwing poses of the rod. */
	public byte animState;
	/** The fishing line cast from the rod (FISH), or null. */
	public FishingLine rope;
	/** Set while the player waits for the server or a banner runs. */
	public boolean busy;
	/** The player's gold. */
	public int value;
	/** Marks the selected avatar on pointer screens. */
	public boolean highlighted;
	/** The set of items the avatar may wear, 1 or 2. */
	public byte variant;
	/** -1 while a banner holds the avatar, 0 standing, above 0 moving. */
	public byte mode;
	/** The session status the info lines show. */
	public int status;

	public void addEntry(ItemEntry2 entry) {
		entries.addElement(entry);
	}

	/** Looks up the definitions of the worn items again, after entries changed. */
	public void refresh() {
		parts = new Item[entries.size()];
		for (int i = 0; i < parts.length; i++) {
			parts[i] = GraphicsUtil.findItem(((ItemEntry2) entries.elementAt(i)).itemId);
		}
	}

	public void setMode(byte mode) {
		this.mode = mode;
		frame = 0;
	}

	/** Once a frame: the animation column advances every third frame. */
	public void tick() {
		if (GameCore.frameCount % 3 == 0) {
			frame++;
		}
		if (frame >= 12) {
			frame = 0;
		}
	}

	/** Puts the avatar at a point of the map, in map pixels. */
	public void moveTo(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Draws the avatar at a screen point: each worn item's part for the pose, mirrored by the
	 * facing. Standing shows part 0; moving alternates parts 0 and 1 every half column cycle.
	 * Over them the rod's part for the current pose (parts 3 and 14 are the hand positions of
	 * poses 2 and 13); an avatar without a rod draws nothing there.
	 */
	public void draw(Graphics g, int x, int y) {
		int pose = mode > 0 ? frame / 6 : 0;
		for (int i = 0; i < parts.length; i++) {
			if (parts[i] instanceof ItemDrawer) {
				((ItemDrawer) parts[i]).drawItems(g, pose, x, y, facing);
			}
		}
		Item rod = GraphicsUtil.findItem(weaponId, 70);
		if (rod.sheetIndex >= 0) {
			rod = GraphicsUtil.findItem(rod.sheetIndex);
		}
		if (rod instanceof ItemDrawer) {
			((ItemDrawer) rod).drawItems(g, animState + 1, x, y, facing);
		}
	}
}
