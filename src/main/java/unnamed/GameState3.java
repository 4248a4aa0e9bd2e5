/*
 * Draws and drives copy B's scrollable area map. loadLevel takes the tiles, width and spots, sizes
 * the map and resets scrolling. Each tick, update applies fling momentum, easing and clamping and
 * moves the markers. handleInput turns taps, drags and keys into a selected spot or new scroll
 * targets, and drawMap paints tiles, spots, labels and markers through a translated Graphics.
 * Scroll position, targets and limits are static, so they are shared across instances. activate
 * and the key handling both read spots.elementAt(phase), so loadLevel must run before either.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

import main.GameApp;
import main.StatusReporterAlt;

import multime.FakeDisplay;
import multime.MultiME;

/**
 * Copy B's world map (twin of copy A's TileMapScreen): the tiles of the area map with its spots
 * (LevelSpot2) to travel to, scrolled by keys, drags and flings, drifting cloud markers, and the
 * root menu. The network reader fills it with loadLevel and shows it with activate. phase is the
 * selected spot and changed is set when a key moved it in the current frame (RotateAction moves
 * it too); state and initialState are what a game reset puts back (ResetGameAction2).
 */
public final class GameState3 extends BaseScreen {

	public static GameState3 instance;
	public TileSheet arrowSheet;
	private TileSheet tiles;
	private byte[] tileData;
	public Vector spots;
	private byte mapWidth;
	private byte mapHeight;
	/** The selected spot, an index into spots (0 to 7 on the area map). */
	public int phase;
	private byte tileSize = 16;
	public int offsetX;
	public int offsetY;
	private static Image spotImage;
	private static Image selectedImage;
	/**
	 * Scroll target in map pixels. update eases scrollX towards it, and clampScroll keeps it
	 * within 0 to maxScrollX.
	 */
	private static int targetScrollX;
	public static int scrollX;
	/**
	 * Carries the 1/16-pixel remainder of the easing step from one tick to the next.
	 */
	private static int velocityX;
	private static int deltaX;
	/**
	 * How far the map can scroll, set by centerView; it is 0 when the map fits the screen.
	 */
	private static int maxScrollX;
	public static int scrollY;
	private static int velocityY;
	private static int deltaY;
	private static int maxScrollY;
	/**
	 * Fling momentum in tenths of a pixel per tick. It is set on release and decayed by update,
	 * and a new touch or reaching an edge clears it.
	 */
	private int flingY;
	private int flingX;
	/**
	 * Scroll position when the current drag began; the drag offset is added to it.
	 */
	private int dragStartX;
	private int dragStartY;
	/**
	 * Pointer position sampled every third tick while touched; on release it gives the distance
	 * for the fling speed.
	 */
	private int touchStartY;
	private int touchStartX;
	private static int targetScrollY;
	/**
	 * While set, the arrow keys do not move the selection; instead each frame with no dialog calls
	 * its show.
	 */
	public Action2 autoWalker;
	private boolean dragStarted;
	/**
	 * When set, the selected spot is drawn from selectedSheet (loaded in loadLevel), and exitLevel
	 * always closes GameLogic.
	 */
	public static boolean editMode;
	public static Image[] markerImages;
	/**
	 * Drifting markers, positioned in map pixels and rebuilt by each loadLevel.
	 */
	private static Vector markers;
	private static TileSheet selectedSheet;

	public MenuItem3 rootMenu;

	/**
	 * Invoked by tapping the selected spot; it is also the left menu when saveSlot is 0.
	 */
	private MenuItem3 selectItem;

	/** Set when a key moved the selection in the current frame. */
	public boolean changed = false;
	/**
	 * frameCounter value at the last touch sample; set to -1 after a release.
	 */
	private long touchTime;
	/**
	 * Counts handleInput calls and serves as the time base for fling speed.
	 */
	private long frameCounter;

	/** The map's state, and the one a game reset puts back. */
	public int state;
	public int initialState;

	static {
		// staticClinitSuperClone repeats these steps, so it can rebuild what
		// staticSuperCleaningRoutine sets to null.
		MultiME.classLoaded("yd");
		editMode = false;
		markerImages = new Image[2];
		markers = new Vector();
	}

	public static GameState3 getInstance() {
		if (instance == null) {
			instance = new GameState3();
		}
		return instance;
	}

	public final void activate() {
		super.activate();
		if (!OptionDialog.visible) {
			StatusReporterAlt.refresh();
		}
		if (World.pendingLevel != -1) {
			StatusReporterAlt.refresh();
		}
		// The root menu goes on the right unless a pending dialog opens, which removes the right
		// menu.
		super.rightMenu = rootMenu;
		if (StatusReporterAlt.dialogPending) {
			StatusReporterAlt.dialog = new Dialog2();
			StatusReporterAlt.dialog.open();
			super.rightMenu = null;
		} else if (BaseScreen.hintCount > 0) {
			SaveSystem.getInstance().show(StatusReporterAlt.currentLevel);
		}
		// launchState moves from 0 to 1 on the first activation; other values are left as they
		// are.
		if (StatusReporterAlt.launchState == 0) {
			StatusReporterAlt.launchState = 1;
		}
		centerOnSelected();
	}

	/**
	 * Loads the arrow sheet from the menu group and the spot images from the game group, closing
	 * each group before opening the next. The spot images are static, so a second instance
	 * replaces them for all.
	 */
	public GameState3() {
		ResourceLoader.open(Strings2.GROUP_MENU);
		this.arrowSheet = TileSheet.load("up", 13 * UiConstants.scale, 11 * UiConstants.scale);
		ResourceLoader.close();
		ResourceLoader.open(Strings2.GROUP_GAME);
		spotImage = ResourceLoader.loadImage("sIc");
		selectedImage = ResourceLoader.loadImage("b_p");
		ResourceLoader.close();
		// The cloud art is missing: both markers are blank placeholders.
		markerImages[0] = Image.createImage(1, 1);
		markerImages[1] = Image.createImage(1, 1);
		this.rootMenu = new MenuItem3(Strings2.ROOT_TITLE, 0);
		super.rightMenu = this.rootMenu;
	}

	/**
	 * Action 0 builds the root popup: the back item only when saveSlot is 0, then entries whose
	 * numbers go to execute. Nothing opens while the tutorial dialog is active.
	 */
	public final void onCommand(int action, int argument) {
		switch (action) {
			case 0:
				if (StatusReporterAlt.dialog == null || !Dialog2.active) {
					Vector items = new Vector();
					if (StatusReporterAlt.saveSlot == 0) {
						items.addElement(GameLogic.getInstance().backItem);
					}
					items.addElement(new MenuItem3(Strings2.ITEM_SOUND_OFF, 1, this));
					items.addElement(new MenuItem3(Strings2.ITEM_SEND_REQUEST, 2, this));
					items.addElement(new MenuItem3(Strings2.ITEM_NEXT_HINT, 3, this));
					items.addElement(new MenuItem3(Strings2.ITEM_TUTORIAL, 7, this));
					items.addElement(new MenuItem3(Strings2.ITEM_PHONE, 4, this));
					items.addElement(new MenuItem3(Strings2.ITEM_EXIT, 5, this));
					items.addElement(new MenuItem3(Strings2.ITEM_CLOSE_HELP, 6, this));
					StatusReporterAlt.popupMenu.show(items, 0);
				}
				break;
			case 1:
				// Action 1 closes the menus and drops the edit-mode sheet, the same as leaving the
				// map in exitLevel.
				GameLogic.getInstance().closeMenus();
				selectedSheet = null;
				break;
		}
	}

	/**
	 * Receives the numbers that the root popup's items carry.
	 */
	public final void execute(int command) {
		switch (command) {
			case 1:
				SoundPlayer2.getInstance().stop();
				break;
			case 2:
				Engine.getInstance().send(Requests.MENU_TEXT, "");
				break;
			case 3:
				GameLogic.getInstance().next();
				break;
			case 4:
				Form form = new Form(Strings2.PHONE_TITLE);
				// Constraint 3 is TextField.PHONENUMBER, limited to 50 characters. The OK command
				// (type 4) is handed to the listener along with the field.
				TextField field = new TextField(Strings2.PHONE_LABEL, "", 50, 3);
				form.append(field);
				form.append(Strings2.PHONE_HINT);
				Command okCommand = new Command(Strings2.OK, 4, 1);
				form.addCommand(okCommand);
				form.addCommand(new Command(Strings2.BACK, 2, 1));
				form.setCommandListener(new PhoneFormListener2(okCommand, field));
				FakeDisplay.getDisplay(GameApp.midlet).setCurrent(form);
				break;
			case 5:
				Engine.getInstance().send(Requests.MENU_EXIT, null);
				break;
			case 6:
				GameLogic.getInstance();
				GameLogic.close();
				break;
			case 7:
				// Starting the tutorial removes the right menu, as activate does for a pending
				// dialog.
				Dialog2.reset();
				StatusReporterAlt.dialog = new Dialog2();
				StatusReporterAlt.dialog.open();
				super.rightMenu = null;
		}
	}

	public final void exitLevel() {
		// Outside edit mode and away from the area map level, this only closes menus. On the area
		// map or in edit mode, it closes GameLogic.
		if (!editMode && StatusReporterAlt.currentLevel != GameMode2.levelSelect) {
			GameLogic.getInstance().closeMenus();
			selectedSheet = null;
		} else {
			GameLogic.getInstance();
			GameLogic.close();
		}
	}

	public final void loadLevel(TileSheet sheet, byte[] data, Vector spotList, byte width, int size, MenuItem3 item) {
		Drawer.getImageInfo((short) 839);
		GameApp.settings.dirty = false;
		this.tileSize = (byte) size;
		this.tiles = sheet;
		this.tileData = data;
		this.spots = spotList;
		this.mapWidth = width;
		this.selectItem = item;
		if (StatusReporterAlt.saveSlot == 0) {
			super.leftMenu = item;
		}
		// Height is the data length divided by the width, so a partial last row is dropped; for
		// example, 50 tiles at width 8 gives 6 rows.
		this.mapHeight = (byte) (data.length / this.mapWidth);
		super.centerMenu = null;
		// centerView needs mapHeight, so it must come after the line above.
		centerView();
		this.autoWalker = null;
		markers.removeAllElements();
		// Seven markers start a tenth of the map width apart from x 50; for example, on a 320 px
		// wide map, marker 3 starts at x 146. y is a random tenth of the height plus 20.
		for (int i = 0; i < 7; ++i) {
			markers.addElement(new Reward(i * (this.mapWidth * this.tileSize) / 10 + 50, RandomUtil.random(10) * (this.mapHeight * this.tileSize / 10) + 20, RandomUtil.random(2)));
		}
		// Scroll is zeroed and the view aims at spot 0, so the easing starts from the map's
		// corner.
		this.phase = 0;
		targetScrollX = 0;
		scrollX = 0;
		scrollY = 0;
		targetScrollY = 0;
		this.centerOnSelected();
		if (editMode) {
			ResourceLoader.open(Strings2.GROUP_GAME);
			selectedSheet = new TileSheet(ResourceLoader.loadImage("k"), 40 * UiConstants.scale, 40 * UiConstants.scale);
			ResourceLoader.close();
		}
	}

	public final void centerView() {
		// A map smaller than the screen is centred; a larger one gets offset 0 and can scroll by
		// the excess, e.g. a 320 px map on a 240 px screen gives maxScrollX 80. Vertical centring
		// leaves out bottomBarHeight, while maxScrollY uses the full height.
		this.offsetX = (StatusReporterAlt.screenWidth - this.mapWidth * this.tileSize) / 2;
		this.offsetY = (StatusReporterAlt.height - StatusReporterAlt.bottomBarHeight - this.mapHeight * this.tileSize) / 2;
		if (this.offsetX < 0) {
			this.offsetX = 0;
		}
		if (this.offsetY < 0) {
			this.offsetY = 0;
		}
		maxScrollX = this.mapWidth * this.tileSize - StatusReporterAlt.screenWidth;
		maxScrollY = this.mapHeight * this.tileSize - StatusReporterAlt.height;
		if (maxScrollX < 0) {
			scrollX = 0;
			maxScrollX = 0;
		}
		if (maxScrollY < 0) {
			scrollY = 0;
			maxScrollY = 0;
		}
	}

	public final void update() {
		// Fling momentum, damped harder when scrolled past the edges
		if (flingY != 0) {
			// Past an edge, the fling loses a quarter per tick and adds an extra twentieth of
			// itself. It stops once a tenth of it is at most 1.
			if (scrollY < 0 || scrollY > maxScrollY) {
				flingY -= flingY / 4;
				scrollY += flingY / 20;
				if (flingY / 10 <= 1) {
					flingY = 0;
				}
			}
			// The normal decay moves by a tenth and keeps nine tenths; for example, flingY 200
			// moves 20 px and drops to 180. It stops once below 10.
			targetScrollY = scrollY += flingY / 10;
			flingY -= flingY / 10;
			if (flingY / 10 == 0) {
				flingY = 0;
			}
		}
		// Scrolling out of range drops the fling and aims back at the nearest edge.
		if (scrollY < 0) {
			targetScrollY = 0;
			flingY = 0;
		} else if (scrollY > maxScrollY) {
			targetScrollY = maxScrollY;
			flingY = 0;
		}
		if (flingX != 0) {
			if (scrollX < 0 || scrollX > maxScrollX) {
				flingX -= flingX / 4;
				scrollX += flingX / 20;
				if (flingX / 10 <= 1) {
					flingX = 0;
				}
			}
			scrollX += flingX / 10;
			flingX -= flingX / 10;
			targetScrollX = scrollX;
			if (flingX / 10 == 0) {
				flingX = 0;
			}
		}
		if (scrollX < 0) {
			targetScrollX = 0;
			flingX = 0;
		} else if (scrollX > maxScrollX) {
			targetScrollX = maxScrollX;
			flingX = 0;
		}
		// Ease the scroll position towards its target in 1/16 fixed-point steps
		if (scrollY != targetScrollY) {
			deltaY = targetScrollY - scrollY << 2;
			velocityY += deltaY;
			// Each step moves a quarter of the remaining distance. For example, with 10 px left,
			// delta is 40: the scroll moves 2 px and velocity keeps 8 as the remainder.
			scrollY += velocityY >> 4;
			velocityY &= 15;
		}
		if (scrollX != targetScrollX) {
			deltaX = targetScrollX - scrollX << 2;
			velocityX += deltaX;
			scrollX += velocityX >> 4;
			velocityX &= 15;
		}
		// A final hard clamp of both position and target, so neither stays outside 0 to max after
		// a fling or drag.
		if (targetScrollY < 0 || scrollY < 0) {
			scrollY = 0;
			targetScrollY = 0;
		}
		if (targetScrollY > maxScrollY || scrollY > maxScrollY) {
			scrollY = maxScrollY;
			targetScrollY = maxScrollY;
		}
		if (targetScrollX < 0 || scrollX < 0) {
			scrollX = 0;
			targetScrollX = 0;
		}
		if (targetScrollX > maxScrollX || scrollX > maxScrollX) {
			scrollX = maxScrollX;
			targetScrollX = maxScrollX;
		}
		for (int i = 0; i < markers.size(); ++i) {
			Reward marker = (Reward) markers.elementAt(i);
			// Markers drift left by phase px per tick, plus one more every fifth tick; once 50 px
			// past the left edge they respawn beyond the map's right side at a new height.
			marker.x -= marker.phase + (StatusReporterAlt.tick % 5 == 1 ? 1 : 0);
			if (marker.x < -this.offsetX - 50) {
				// A marker respawns past the map's right edge plus offsetX, with an extra random
				// multiple of 50 px.
				marker.x = this.offsetX + RandomUtil.random(4) * 50 + this.mapWidth * this.tileSize;
				marker.y = RandomUtil.random(10) * (this.mapHeight * this.tileSize / 10) + 10;
				// phase is both the drift speed and the markerImages index, so it must stay below
				// markerImages.length (2).
				marker.phase = RandomUtil.random(2);
			}
		}
	}

	public final void handleInput() {
		++this.frameCounter;
		// Base input is skipped while the tutorial dialog is active.
		if (StatusReporterAlt.dialog == null || !Dialog2.active) {
			super.handleInput();
		}
		this.changed = false;
		if (StatusReporterAlt.hitTest(0, 0, StatusReporterAlt.screenWidth, StatusReporterAlt.contentHeight)) {
			int dragX = StatusReporterAlt.touchX();
			int dragY = StatusReporterAlt.touchY();
			LevelSpot2 spot;
			// A tap selects the spot whose scaled 48 by 56 hit box sits above its tile centre. The
			// return skips key handling for this frame.
			if (StatusReporterAlt.dialog == null && StatusReporterAlt.tapped) {
				StatusReporterAlt.tapped = false;
				for (int i = 0; i < this.spots.size(); ++i) {
					spot = (LevelSpot2) this.spots.elementAt(i);
					if (StatusReporterAlt.hitTest(this.offsetX + spot.x * this.tileSize + this.tileSize / 2 - 24 * UiConstants.scale - scrollX, this.offsetY + spot.y * this.tileSize - 56 * UiConstants.scale - scrollY, 48 * UiConstants.scale, 56 * UiConstants.scale)) {
						this.phase = i;
						return;
					}
				}
			}
			if (StatusReporterAlt.touched) {
				// Sampling only every third tick means a release measures speed over the last few
				// frames, not the whole drag.
				if (StatusReporterAlt.tick % 3 == 0) {
					this.touchStartY = StatusReporterAlt.pointerY;
					this.touchStartX = StatusReporterAlt.pointerX;
					this.touchTime = this.frameCounter;
				}
				this.flingY = 0;
				this.flingX = 0;
				if (!this.dragStarted) {
					this.dragStarted = true;
					this.dragStartX = scrollX;
					this.dragStartY = scrollY;
				}
				// While touched, the scroll follows the drag directly with no easing.
				targetScrollY = this.dragStartY + dragY;
				targetScrollX = this.dragStartX + dragX;
				clampScroll();
				scrollY = targetScrollY;
				scrollX = targetScrollX;
			}
			if (StatusReporterAlt.selectReleased) {
				int elapsed = (int) (this.frameCounter - this.touchTime);
				int distance = this.touchStartY - StatusReporterAlt.pointerY;
				// Only quick releases, under 10 frames since the last sample, set a fling, and
				// only while the target is inside the range. For example, 60 px in 3 frames gives
				// 200. The division is integer, so 5 px in 6 frames gives 0.
				if (elapsed < 10) {
					if (targetScrollY >= 0 && targetScrollY < maxScrollY) {
						this.flingY = distance / elapsed * 10;
					}
					distance = this.touchStartX - StatusReporterAlt.pointerX;
					if (targetScrollX >= 0 && targetScrollX < maxScrollX) {
						this.flingX = distance / elapsed * 10;
					}
				}
				this.touchTime = -1L;
				this.dragStarted = false;
				// A release within 10 px of the press counts as a tap. On the selected spot it
				// invokes selectItem; elsewhere it centres the view on the tapped point.
				if (RandomUtil.abs(dragX) < 10 && RandomUtil.abs(dragY) < 10) {
					spot = (LevelSpot2) this.spots.elementAt(this.phase);
					if (StatusReporterAlt.hitTest(this.offsetX + spot.x * this.tileSize + this.tileSize / 2 - 24 * UiConstants.scale - scrollX, this.offsetY + spot.y * this.tileSize - 56 * UiConstants.scale - scrollY, 48 * UiConstants.scale, 56 * UiConstants.scale)) {
						this.selectItem.invoke();
						return;
					}
					// Recentres on the tapped point: the target becomes the point's map position
					// minus the screen centre.
					targetScrollX = StatusReporterAlt.pointerX + scrollX - StatusReporterAlt.screenCenterX;
					targetScrollY = StatusReporterAlt.pointerY + scrollY - StatusReporterAlt.centerY;
					clampScroll();
				}
			}
		}
		if (this.autoWalker == null) {
			// Key codes 2 or 4 step the selection back and 8 or 6 step it forward, wrapping at
			// both ends of spots.
			if (StatusReporterAlt.isKeyPressed(2) || StatusReporterAlt.isKeyPressed(4)) {
				--this.phase;
				if (this.phase < 0) {
					this.phase = this.spots.size() - 1;
				}
				this.changed = true;
			} else if (StatusReporterAlt.isKeyPressed(8) || StatusReporterAlt.isKeyPressed(6)) {
				++this.phase;
				if (this.phase >= this.spots.size()) {
					this.phase = 0;
				}
				this.changed = true;
			}
		} else if (StatusReporterAlt.dialog == null) {
			this.autoWalker.show();
		}
		if (this.changed) {
			this.centerOnSelected();
		}
	}

	/**
	 * Aims the tile's top-left corner at the screen centre. Only the targets change, so update
	 * eases there. phase must be within spots.
	 */
	private void centerOnSelected() {
		LevelSpot2 spot = (LevelSpot2) this.spots.elementAt(this.phase);
		// For example, a spot in column 10 with 16 px tiles on a 240 px wide screen gives target
		// 40.
		targetScrollX = spot.x * this.tileSize - StatusReporterAlt.screenWidth / 2;
		targetScrollY = spot.y * this.tileSize - StatusReporterAlt.height / 2;
		clampScroll();
	}

	/**
	 * Limits only the targets; update clamps the positions.
	 */
	private static void clampScroll() {
		if (targetScrollY < 0) {
			targetScrollY = 0;
		}
		if (targetScrollY > maxScrollY) {
			targetScrollY = maxScrollY;
		}
		if (targetScrollX < 0) {
			targetScrollX = 0;
		}
		if (targetScrollX > maxScrollX) {
			targetScrollX = maxScrollX;
		}
	}

	public final void drawContents(Graphics graphics) {
		// The map is drawn first so the base screen's overlays land on top; they are skipped while
		// the tutorial dialog is active.
		this.drawMap(graphics);
		if (StatusReporterAlt.dialog == null || !Dialog2.active) {
			super.drawContents(graphics);
		}
	}

	public final void drawMap(Graphics graphics) {
		StatusReporterAlt.resetGraphics(graphics);
		graphics.setColor(0);
		graphics.fillRect(0, 0, StatusReporterAlt.screenWidth, StatusReporterAlt.height);
		// These two translations put map pixel (scrollX, scrollY) at the screen point (offsetX,
		// offsetY), so everything below draws in map pixels.
		graphics.translate(offsetX, offsetY);
		graphics.translate(-scrollX, -scrollY);

		LevelSpot2 spot;
		int labelY;
		for (int i = 0; i < tileData.length; ++i) {
			byte tile = tileData[i];
			// The tile byte divided by frameCount picks the column and the remainder picks the
			// frame; for example, with frameCount 4, tile 9 gives column 2, frame 1.
			int column = tile / tiles.frameCount;
			tiles.drawColumn(column, tile % tiles.frameCount, i % mapWidth * tileSize, i / mapWidth * tileSize, graphics);
		}

		for (int i = 0; i < spots.size(); ++i) {
			spot = (LevelSpot2) spots.elementAt(i);
			if (i == phase) {
				// Anchor 33 is HCENTER|BOTTOM, so the image stands on the tile's top edge at its
				// centre.
				graphics.drawImage(selectedImage, spot.x * tileSize + tileSize / 2, spot.y * tileSize, 33);
				if (editMode) {
					selectedSheet.drawFrameRow(i, spot.x * tileSize + tileSize / 2, spot.y * tileSize - 12 * UiConstants.scale, 0, 33, graphics);
				} else {
					Drawer.drawImage(graphics, spot.icon, spot.x * tileSize + tileSize / 2, spot.y * tileSize - 12 * UiConstants.scale, 33);
				}
			} else {
				// Unselected spots bob: frame cycles from 0 to 8 and lifts the icon by frame / 3,
				// which is 0 to 2 px.
				graphics.drawImage(spotImage, spot.x * tileSize + tileSize / 2, spot.y * tileSize - spot.frame / 3, 33);
				spot.frame++;
				if (spot.frame >= 9) {
					spot.frame = 0;
				}
			}
		}

		// Labels are kept inside the visible area
		Graphics labelGraphics = graphics;
		GameState3 screen = this;
		for (int i = 0; i < screen.spots.size(); ++i) {
			LevelSpot2 labelSpot = (LevelSpot2) screen.spots.elementAt(i);
			int topMargin = 50;
			int labelX = labelSpot.x * screen.tileSize;
			labelY = labelSpot.y * screen.tileSize;
			// Each label position is clamped to the visible window: at least 50 px below the top
			// and 20 above the bottom, and between 20 and 47 px from the sides.
			if (labelY < topMargin + scrollY) {
				labelY = topMargin + scrollY;
			}
			if (labelY > scrollY + StatusReporterAlt.height - 20) {
				labelY = scrollY + StatusReporterAlt.height - 20;
			}
			if (labelX < 20 + scrollX) {
				labelX = 20 + scrollX;
			}
			if (labelX > scrollX + StatusReporterAlt.screenWidth - 47) {
				labelX = scrollX + StatusReporterAlt.screenWidth - 47;
			}
			// The label is raised 70 px (scaled) for the selected spot and 35 otherwise, and it
			// bobs with the spot's frame.
			StatusReporterAlt.smallFont.drawString(labelGraphics, labelSpot.label, labelX + 10, labelY - (i == screen.phase ? 70 * UiConstants.scale : 35 * UiConstants.scale) - labelSpot.frame / 3, 2);
		}

		Graphics markerGraphics = graphics;
		for (int i = 0; i < markers.size(); ++i) {
			Reward marker = (Reward) markers.elementAt(i);
			// Only markers within 30 px horizontally or 20 px vertically of the view are drawn.
			// Anchor 3 is HCENTER|VCENTER.
			if (marker.x > scrollX - 30 && marker.x < scrollX + 30 + StatusReporterAlt.screenWidth && marker.y > scrollY - 20 && marker.y < scrollY + 20 + StatusReporterAlt.contentHeight) {
				markerGraphics.drawImage(markerImages[marker.phase], marker.x, marker.y, 3);
			}
		}
		StatusReporterAlt.resetGraphics(graphics);
	}

	/**
	 * Rebuilds the static state that the static initializer sets.
	 */
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("yd");
		editMode = false;
		markerImages = new Image[2];
		markers = new Vector();
	}

	/**
	 * Drops the singleton, images and scroll state. markers and markerImages become null, so
	 * staticClinitSuperClone must run before the map is used again.
	 */
	public static void staticSuperCleaningRoutine() {
		instance = null;
		spotImage = null;
		selectedImage = null;
		targetScrollX = 0;
		scrollX = 0;
		velocityX = 0;
		deltaX = 0;
		maxScrollX = 0;
		targetScrollY = 0;
		scrollY = 0;
		velocityY = 0;
		deltaY = 0;
		maxScrollY = 0;
		editMode = false;
		markerImages = null;
		markers = null;
		selectedSheet = null;
	}

}
