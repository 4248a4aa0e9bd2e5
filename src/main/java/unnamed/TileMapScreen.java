/*
 * Shows a scrollable tile map of level spots, lets the player pick one by touch or by keys, and
 * opens a settings menu. loadLevel has to run before update, updateInput or drawMap, because those
 * read the tile data, spot list and map size it stores; it also resets the scroll and places seven
 * drifting markers. On each frame, updateInput turns taps, drags and key presses into a target
 * scroll or a new selected index. update applies fling momentum and eases the scroll towards its
 * target within the range 0 to the maximum, and drawMap paints tiles, spots, labels and markers
 * shifted by offset and scroll. The scroll state is static, so every instance shares it and
 * staticSuperCleaningRoutine clears it.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

import main.GameCore;
import main.GameMidlet;

import multime.FakeDisplay;
import multime.MultiME;

public final class TileMapScreen extends Screen2 {

    /**
     * Lazily created by getInstance and set back to null by staticSuperCleaningRoutine, so the
     * next getInstance builds a new screen.
     */
    public static TileMapScreen instance;
    public FrameSheet arrowSheet;
    private FrameSheet tiles;
    private byte[] tileData;
    public Vector spots;
    /**
     * Map size in tiles; mapHeight is derived from the tile data length, not passed in.
     */
    private byte mapWidth;
    private byte mapHeight;
    /**
     * Index into spots; key presses wrap it at both ends.
     */
    public int selectedIndex;
    /**
     * Edge length of one tile in pixels; loadLevel overwrites this default.
     */
    private byte tileSize = 16;
    /**
     * Pixel shift that centres a map smaller than the screen; 0 when the map is larger.
     */
    public int offsetX;
    public int offsetY;
    private static Image spotImage;
    private static Image selectedImage;
    /**
     * Position that update eases scrollX towards; drags and centring write here, and clampScroll
     * bounds it.
     */
    private static int targetScrollX;
    public static int scrollX;
    /**
     * Only the low four bits survive each easing step, holding the leftover sixteenths of a pixel.
     */
    private static int velocityX;
    private static int deltaX;
    /**
     * Largest scrollX, equal to map width minus screen width, or 0 when the map fits.
     */
    private static int maxScrollX;
    public static int scrollY;
    private static int velocityY;
    private static int deltaY;
    private static int maxScrollY;
    /**
     * Fling momentum; each frame one tenth of it is added to the scroll and one tenth is removed
     * from it.
     */
    private int flingY;
    private int flingX;
    /**
     * Scroll position when the current drag began; the drag offset is added to it.
     */
    private int dragStartX;
    private int dragStartY;
    /**
     * Pointer position sampled every third frame while touching, used to measure fling speed on
     * release.
     */
    private int touchStartY;
    private int touchStartX;
    private static int targetScrollY;
    public Action autoWalker;
    private boolean dragStarted;
    public static boolean editMode;
    public static Image[] markerImages;
    /**
     * Drifting Selection objects whose frame field serves both as leftward speed and as index into
     * markerImages.
     */
    private static Vector markers;
    private static FrameSheet selectedSheet;

    public MenuItem rootMenu;

    private MenuItem selectItem;

    // Set when the selection was moved by a key press in the current frame
    boolean moved = false;
    /**
     * frameCounter value at the last pointer sample, set to -1 on release so no stale sample
     * yields a fling.
     */
    private long touchTime;
    private long frameCounter;

    static {
        MultiME.classLoaded("lq");
        // The same four statics are reset by staticClinitSuperClone.
        editMode = false;
        markerImages = new Image[2];
        markers = new Vector();
    }

    public static TileMapScreen getInstance() {
        if (instance == null) {
            instance = new TileMapScreen();
        }
        return instance;
    }

    public final void onEnter() {
        super.onEnter();
        // The state is reset when nothing is pending, and again whenever a level is queued.
        if (!GameState2.pending) {
            GameCore.resetState();
        }
        if (Config.pendingLevel != -1) {
            GameCore.resetState();
        }
        super.menu = rootMenu;
        // A pending dialog takes over the screen and removes the menu; otherwise queued hints are
        // shown for the current level.
        if (GameCore.dialogPending) {
            GameCore.dialog = new Dialog();
            GameCore.dialog.show();
            super.menu = null;
        } else if (Screen2.hintCount > 0) {
            HintPanel.getInstance().show(GameCore.currentLevel);
        }
        if (GameCore.launchState == 0) {
            GameCore.launchState = 1;
        }
        // Reads spots at selectedIndex, so loadLevel must have run first.
        centerOnSelected();
    }

    public TileMapScreen() {
        // Each useGroup is closed by release before the next group is opened.
        Assets.useGroup(Strings.GROUP_MENU);
        this.arrowSheet = FrameSheet.load("up", 13 * GameView.scale, 11 * GameView.scale);
        Assets.release();
        Assets.useGroup(Strings.GROUP_GAME);
        spotImage = Assets.loadImage("sIc");
        selectedImage = Assets.loadImage("b_p");
        Assets.release();
        // The clouds' art is missing: blank placeholders.
        markerImages[0] = Image.createImage(1, 1);
        markerImages[1] = Image.createImage(1, 1);
        this.rootMenu = new MenuItem(Strings.ROOT_TITLE, 0);
        super.menu = this.rootMenu;
    }

    /**
     * Action 0 opens the settings menu unless a dialog is active; the ids 1 to 7 given to its
     * items are the commands onDialogChoice handles, and the back item is offered only in save
     * slot 0.
     */
    public final void handleEvent(int action, int argument) {
        switch (action) {
            case 0:
                if (GameCore.dialog == null || !Dialog.active) {
                    Vector items = new Vector();
                    if (GameCore.saveSlot == 0) {
                        items.addElement(HelpText.getInstance().backItem);
                    }
                    items.addElement(new MenuItem(Strings.ITEM_SOUND_OFF, 1, this));
                    items.addElement(new MenuItem(Strings.ITEM_SEND_REQUEST, 2, this));
                    items.addElement(new MenuItem(Strings.ITEM_NEXT_HINT, 3, this));
                    items.addElement(new MenuItem(Strings.ITEM_TUTORIAL, 7, this));
                    items.addElement(new MenuItem(Strings.ITEM_PHONE, 4, this));
                    items.addElement(new MenuItem(Strings.ITEM_EXIT, 5, this));
                    items.addElement(new MenuItem(Strings.ITEM_CLOSE_HELP, 6, this));
                    GameCore.menu.show(items, 0);
                }
                break;
            case 1:
                // Hides the help text and drops the edit-mode frame sheet.
                HelpText.getInstance().hide();
                selectedSheet = null;
                break;
        }
    }

    public final void onDialogChoice(int command) {
        switch (command) {
            case 1:
                SoundPlayer.getInstance().stop();
                break;
            case 2:
                Network.getInstance().send((byte) 6, "");
                break;
            case 3:
                HelpText.getInstance().next();
                break;
            case 4:
                Form form = new Form(Strings.PHONE_TITLE);
                // Constraint 3 is TextField.PHONENUMBER with at most 50 characters; the OK and
                // BACK commands use the MIDP Command types 4 and 2.
                TextField field = new TextField(Strings.PHONE_LABEL, "", 50, 3);
                form.append(field);
                form.append(Strings.PHONE_HINT);
                Command okCommand = new Command(Strings.OK, 4, 1);
                form.addCommand(okCommand);
                form.addCommand(new Command(Strings.BACK, 2, 1));
                form.setCommandListener(new PhoneFormListener(okCommand, field));
                FakeDisplay.getDisplay(GameMidlet.instance).setCurrent(form);
                break;
            case 5:
                Network.getInstance().send((byte) 3, null);
                break;
            case 6:
                HelpText.getInstance();
                HelpText.close();
                break;
            case 7:
                // Restarts the tutorial dialog from scratch and removes the menu, just as onEnter
                // does for a pending dialog.
                Dialog.reset();
                GameCore.dialog = new Dialog();
                GameCore.dialog.show();
                super.menu = null;
        }
    }

    public final void exitLevel() {
        // Outside edit mode and away from the level-select level, help is only hidden; otherwise
        // it is closed.
        if (!editMode && GameCore.currentLevel != GameMode.levelSelect) {
            HelpText.getInstance().hide();
            selectedSheet = null;
        } else {
            HelpText.getInstance();
            HelpText.close();
        }
    }

    /**
     * width must be nonzero; for 120 bytes of data and width 12, mapHeight becomes 10 rows.
     */
    public final void loadLevel(FrameSheet sheet, byte[] data, Vector spotList, byte width, int size, MenuItem item) {
        GraphicsUtil.getImageInfo((short) 839);
        GameMidlet.settings.dirty = false;
        this.tileSize = (byte) size;
        this.tiles = sheet;
        this.tileData = data;
        this.spots = spotList;
        this.mapWidth = width;
        this.selectItem = item;
        if (GameCore.saveSlot == 0) {
            // Only save slot 0 makes the level's item the active menu.
            super.activeMenu = item;
        }
        this.mapHeight = (byte) (data.length / this.mapWidth);
        super.pendingMenu = null;
        // Must come before centerOnSelected, because clampScroll bounds the target by the
        // maxScroll values computed here.
        centerView();
        this.autoWalker = null;
        markers.removeAllElements();
        // Seven markers are spread across the map; with a 192 px wide map, marker 3 starts at x =
        // 3*192/10 + 50 = 107.
        for (int i = 0; i < 7; ++i) {
            markers.addElement(new Selection(i * (this.mapWidth * this.tileSize) / 10 + 50, MathUtil.random(10) * (this.mapHeight * this.tileSize / 10) + 20, MathUtil.random(2)));
        }
        // Scroll is zeroed, then the target is aimed at spot 0, so the view eases in from the
        // top-left corner.
        this.selectedIndex = 0;
        targetScrollX = 0;
        scrollX = 0;
        scrollY = 0;
        targetScrollY = 0;
        this.centerOnSelected();
        if (editMode) {
            Assets.useGroup(Strings.GROUP_GAME);
            // The edit-mode sheet has 40*scale square frames, indexed by spot number in drawMap.
            selectedSheet = new FrameSheet(Assets.loadImage("k"), 40 * GameView.scale, 40 * GameView.scale);
            Assets.release();
        }
    }

    public final void centerView() {
        // A map smaller than the screen is centred; a larger one gets offset 0 and can scroll by
        // the excess, e.g. a 320 px map on a 240 px screen gives maxScrollX 80. Vertical centring
        // leaves out bottomMargin, while maxScrollY uses the full height.
        this.offsetX = (GameCore.width - this.mapWidth * this.tileSize) / 2;
        this.offsetY = (GameCore.height - GameCore.bottomMargin - this.mapHeight * this.tileSize) / 2;
        if (this.offsetX < 0) {
            this.offsetX = 0;
        }
        if (this.offsetY < 0) {
            this.offsetY = 0;
        }
        maxScrollX = this.mapWidth * this.tileSize - GameCore.width;
        maxScrollY = this.mapHeight * this.tileSize - GameCore.height;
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
            if (scrollY < 0 || scrollY > maxScrollY) {
                flingY -= flingY / 4;
                scrollY += flingY / 20;
                if (flingY / 10 <= 1) {
                    flingY = 0;
                }
            }
            // The target is moved together with the scroll, so the easing below does not pull back
            // against the fling. For example, flingY 200 moves 20 px, then 18, and so on, stopping
            // once |flingY| < 10.
            targetScrollY = scrollY += flingY / 10;
            flingY -= flingY / 10;
            if (flingY / 10 == 0) {
                flingY = 0;
            }
        }
        // Once out of range, the fling stops and the target snaps to the edge.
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
            // As on the vertical axis, the target follows the scroll so easing does not fight the
            // fling.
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
            // The gap is multiplied by 4 and added to the 1/16 px accumulator, so each frame
            // covers about a quarter of the remaining distance. For a 40 px gap, 160 >> 4 moves 10
            // px; a 30 px gap adds 120, moves 7 px and keeps 8 sixteenths.
            deltaY = targetScrollY - scrollY << 2;
            velocityY += deltaY;
            scrollY += velocityY >> 4;
            velocityY &= 15;
        }
        if (scrollX != targetScrollX) {
            deltaX = targetScrollX - scrollX << 2;
            velocityX += deltaX;
            scrollX += velocityX >> 4;
            velocityX &= 15;
        }
        // Hard clamp after easing: scroll and target both stay within 0 to max on each axis.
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
            Selection marker = (Selection) markers.elementAt(i);
            // Markers drift left by their frame value, plus one extra pixel on every fifth frame.
            marker.x -= marker.frame + (GameCore.frameCount % 5 == 1 ? 1 : 0);
            // Past the left edge, a marker respawns beyond the right edge of the map, with a new
            // height and speed.
            if (marker.x < -this.offsetX - 50) {
                marker.x = this.offsetX + MathUtil.random(4) * 50 + this.mapWidth * this.tileSize;
                marker.y = MathUtil.random(10) * (this.mapHeight * this.tileSize / 10) + 10;
                marker.frame = MathUtil.random(2);
            }
        }
    }

    public final void updateInput() {
        // A frame counter private to this screen, used to time flings.
        ++this.frameCounter;
        if (GameCore.dialog == null || !Dialog.active) {
            super.updateInput();
        }
        this.moved = false;
        // Pointer handling applies only inside the content area above the bottom bar.
        if (GameCore.hit(0, 0, GameCore.width, GameCore.contentHeight)) {
            int dragX = GameCore.touchX();
            int dragY = GameCore.touchY();
            LevelSpot spot;
            // A press on a spot's pin area selects that spot and consumes the press. The early
            // return skips key handling and recentring for this frame.
            if (GameCore.dialog == null && GameCore.pointerPressed) {
                GameCore.pointerPressed = false;
                for (int i = 0; i < this.spots.size(); ++i) {
                    spot = (LevelSpot) this.spots.elementAt(i);
                    // The pin area is 48*scale wide and 56*scale tall, centred on the tile and
                    // ending at the tile's top edge, in screen coordinates after offset and
                    // scroll.
                    if (GameCore.hit(this.offsetX + spot.x * this.tileSize + this.tileSize / 2 - 24 * GameView.scale - scrollX, this.offsetY + spot.y * this.tileSize - 56 * GameView.scale - scrollY, 48 * GameView.scale, 56 * GameView.scale)) {
                        this.selectedIndex = i;
                        return;
                    }
                }
            }
            if (GameCore.touched) {
                // Sampling only every third frame means the speed on release is measured over the
                // last few frames of the drag.
                if (GameCore.frameCount % 3 == 0) {
                    this.touchStartY = GameCore.pointerY;
                    this.touchStartX = GameCore.pointerX;
                    this.touchTime = this.frameCounter;
                }
                this.flingY = 0;
                this.flingX = 0;
                if (!this.dragStarted) {
                    this.dragStarted = true;
                    this.dragStartX = scrollX;
                    this.dragStartY = scrollY;
                }
                // While dragging, the scroll follows directly, with no easing: the start scroll
                // plus the drag offset, clamped.
                targetScrollY = this.dragStartY + dragY;
                targetScrollX = this.dragStartX + dragX;
                clampScroll();
                scrollY = targetScrollY;
                scrollX = targetScrollX;
            }
            if (GameCore.pointerReleased) {
                int elapsed = (int) (this.frameCounter - this.touchTime);
                int distance = this.touchStartY - GameCore.pointerY;
                // A fast release flicks. For example, 30 px in 3 frames gives a fling of 30/3*10 =
                // 100, moving 10 px on the next frame. Integer division truncates before
                // multiplying.
                if (elapsed < 10) {
                    // No fling is started on an axis whose target already sits at its upper bound.
                    if (targetScrollY >= 0 && targetScrollY < maxScrollY) {
                        this.flingY = distance / elapsed * 10;
                    }
                    distance = this.touchStartX - GameCore.pointerX;
                    if (targetScrollX >= 0 && targetScrollX < maxScrollX) {
                        this.flingX = distance / elapsed * 10;
                    }
                }
                this.touchTime = -1L;
                this.dragStarted = false;
                // A movement under 10 px on both axes counts as a tap, not a drag.
                if (MathUtil.abs(dragX) < 10 && MathUtil.abs(dragY) < 10) {
                    // Tapping the pin of the selected spot activates the level item.
                    spot = (LevelSpot) this.spots.elementAt(this.selectedIndex);
                    if (GameCore.hit(this.offsetX + spot.x * this.tileSize + this.tileSize / 2 - 24 * GameView.scale - scrollX, this.offsetY + spot.y * this.tileSize - 56 * GameView.scale - scrollY, 48 * GameView.scale, 56 * GameView.scale)) {
                        this.selectItem.activate();
                        return;
                    }
                    // A tap elsewhere recentres the view on the tapped point. For example,
                    // pointerX 200 at scrollX 50 with centre 120 sets the target to 130.
                    targetScrollX = GameCore.pointerX + scrollX - GameCore.screenCenterX;
                    targetScrollY = GameCore.pointerY + scrollY - GameCore.centerY;
                    clampScroll();
                }
            }
        }
        // Key codes 2 or 4 step to the previous spot and 8 or 6 to the next, wrapping around;
        // while autoWalker is set, keys are ignored and it runs instead, unless a dialog exists.
        if (this.autoWalker == null) {
            if (GameCore.isKeyPressed(2) || GameCore.isKeyPressed(4)) {
                --this.selectedIndex;
                if (this.selectedIndex < 0) {
                    this.selectedIndex = this.spots.size() - 1;
                }
                this.moved = true;
            } else if (GameCore.isKeyPressed(8) || GameCore.isKeyPressed(6)) {
                ++this.selectedIndex;
                if (this.selectedIndex >= this.spots.size()) {
                    this.selectedIndex = 0;
                }
                this.moved = true;
            }
        } else if (GameCore.dialog == null) {
            this.autoWalker.execute();
        }
        // Only key movement recentres here; touch selection leaves the view where it is.
        if (this.moved) {
            this.centerOnSelected();
        }
    }

    private void centerOnSelected() {
        LevelSpot spot = (LevelSpot) this.spots.elementAt(this.selectedIndex);
        // Aims the target so the spot's tile corner is at screen centre. For spot x 20, 16 px
        // tiles and a 240 px screen, this gives 320 - 120 = 200, then clamped.
        targetScrollX = spot.x * this.tileSize - GameCore.width / 2;
        targetScrollY = spot.y * this.tileSize - GameCore.height / 2;
        clampScroll();
    }

    /**
     * Bounds only the targets; scrollX and scrollY are bounded separately in update.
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

    public final void paint(Graphics graphics) {
        this.drawMap(graphics);
        // The menu layer is drawn over the map only when no dialog is active.
        if (GameCore.dialog == null || !Dialog.active) {
            super.paint(graphics);
        }
    }

    public final void drawMap(Graphics graphics) {
        GameCore.drawHud(graphics);
        graphics.setColor(0);
        graphics.fillRect(0, 0, GameCore.width, GameCore.height);
        // Later drawing uses map pixel coordinates, shifted by the centring offset and the scroll.
        graphics.translate(offsetX, offsetY);
        graphics.translate(-scrollX, -scrollY);

        LevelSpot spot;
        int labelY;
        for (int i = 0; i < tileData.length; ++i) {
            byte tile = tileData[i];
            // Tile bytes split into column and frame by the sheet's frameCount. With frameCount 4,
            // tile 9 gives column 2, frame 1; index 13 on a 12-wide map is drawn at 16, 16.
            int column = tile / tiles.frameCount;
            tiles.drawFrameColumn(column, tile % tiles.frameCount, i % mapWidth * tileSize, i / mapWidth * tileSize, graphics);
        }

        for (int i = 0; i < spots.size(); ++i) {
            spot = (LevelSpot) spots.elementAt(i);
            if (i == selectedIndex) {
                // Anchor 33 is Graphics.HCENTER | BOTTOM, so the image stands on the tile's top
                // edge, centred on the tile.
                graphics.drawImage(selectedImage, spot.x * tileSize + tileSize / 2, spot.y * tileSize, 33);
                if (editMode) {
                    selectedSheet.drawFrameClipped(i, spot.x * tileSize + tileSize / 2, spot.y * tileSize - 12 * GameView.scale, 0, 33, graphics);
                } else {
                    GraphicsUtil.drawIcon(graphics, spot.icon, spot.x * tileSize + tileSize / 2, spot.y * tileSize - 12 * GameView.scale, 33);
                }
            } else {
                // Unselected spots bob: frame cycles from 0 to 8, lifting the image by frame/3,
                // that is 0 to 2 px. The frame advances only while painted unselected.
                graphics.drawImage(spotImage, spot.x * tileSize + tileSize / 2, spot.y * tileSize - spot.frame / 3, 33);
                spot.frame++;
                if (spot.frame >= 9) {
                    spot.frame = 0;
                }
            }
        }

        // Labels are kept inside the visible area
        Graphics labelGraphics = graphics;
        TileMapScreen screen = this;
        for (int i = 0; i < screen.spots.size(); ++i) {
            LevelSpot labelSpot = (LevelSpot) screen.spots.elementAt(i);
            int topMargin = 50;
            int labelX = labelSpot.x * screen.tileSize;
            labelY = labelSpot.y * screen.tileSize;
            // Labels are clamped into the visible map area: at least 50 px below the top of the
            // view and 20 px above its bottom, and between 20 px from the left and 47 px from the
            // right.
            if (labelY < topMargin + scrollY) {
                labelY = topMargin + scrollY;
            }
            if (labelY > scrollY + GameCore.height - 20) {
                labelY = scrollY + GameCore.height - 20;
            }
            if (labelX < 20 + scrollX) {
                labelX = 20 + scrollX;
            }
            if (labelX > scrollX + GameCore.width - 47) {
                labelX = scrollX + GameCore.width - 47;
            }
            // The selected spot's label sits 70*scale above the spot, the others 35*scale, and
            // they bob with the spot's frame.
            GameCore.textFont.drawText(labelGraphics, labelSpot.label, labelX + 10, labelY - (i == screen.selectedIndex ? 70 * GameView.scale : 35 * GameView.scale) - labelSpot.frame / 3, 2);
        }

        Graphics markerGraphics = graphics;
        for (int i = 0; i < markers.size(); ++i) {
            Selection marker = (Selection) markers.elementAt(i);
            // Markers are drawn only within the view plus 30 px to the sides and 20 px above and
            // below, centred by anchor 3, which is HCENTER | VCENTER.
            if (marker.x > scrollX - 30 && marker.x < scrollX + 30 + GameCore.width && marker.y > scrollY - 20 && marker.y < scrollY + 20 + GameCore.contentHeight) {
                markerGraphics.drawImage(markerImages[marker.frame], marker.x, marker.y, 3);
            }
        }
        GameCore.drawHud(graphics);
    }

    /**
     * Resets the same statics as the static initializer; after staticSuperCleaningRoutine it puts
     * back the marker array and list that routine set to null.
     */
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("lq");
        editMode = false;
        markerImages = new Image[2];
        markers = new Vector();
    }

    /**
     * Clears all static state. markers and markerImages stay null until staticClinitSuperClone
     * runs again, and the next getInstance builds a fresh screen.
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
