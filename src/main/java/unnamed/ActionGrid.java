/*
 * Shows a grid of icon items over the screen that was active before it, and turns a tap, a release
 * or a key into running the chosen item. setItems lays out the cells for a new list and calls
 * activate, which remembers the screen beneath. update and drawContents keep that screen running
 * and drawn behind the grid while each cell slides into its column. A chosen item runs its own
 * Action2 if it has one; otherwise runCommand dispatches on its kind. Several kinds build a new
 * list and call setItems again, so menus nest inside the one shared instance.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameApp;
import main.StatusReporterAlt;
import multime.MultiME;

/**
 * The action grid: a menu screen of icons in a grid.
 */
public final class ActionGrid extends BaseScreen {
    /**
     * Single shared grid; getInstance creates it on first use and staticSuperCleaningRoutine
     * clears it.
     */
    public static ActionGrid instance;

    /**
     * Index into items of the highlighted cell; setItems keeps it across lists unless it is past
     * the end.
     */
    private int selectedIndex;
    /**
     * Grid origin on screen: offsetX centers the columns and offsetY is the top of the first row.
     */
    private int offsetX;
    private int offsetY;
    private int cellSize;
    /**
     * Distance from one cell to the next, which is cellSize plus a gap of 2 * scale.
     */
    private int cellStep;
    private int columns;
    /**
     * When true the selected cell is drawn without its frame-4 highlight; a tap clears it and a
     * release sets it.
     */
    private boolean highlightHidden = false;
    private Vector items;
    /**
     * Current x of each cell relative to offsetX; setItems starts each at -40 and update eases it
     * toward its column.
     */
    private short[] itemOffsets;
    /**
     * Screen that was active when the grid opened; it is updated and drawn underneath, and
     * cancelPress returns to it.
     */
    private BaseScreen activeScreen;
    private MenuItem3 closeItem;
    /**
     * Set by command 21 after entering the player's room and cleared by command 6.
     */
    public boolean pendingAction = false;
    private boolean pressed;
    /**
     * Time of the last tap in tenths of a second.
     */
    private long pressStartTime = 0;

    static {
        MultiME.classLoaded("mf");
    }

    public static ActionGrid getInstance() {
        if (instance == null) {
            instance = new ActionGrid();
        }
        return instance;
    }

    public final void activate() {
        // Skipped when the grid reactivates itself, so activeScreen keeps pointing at the screen
        // beneath rather than at the grid.
        if (StatusReporterAlt.activeScreen != this) {
            activeScreen = StatusReporterAlt.activeScreen;
        }
        initItems();
        super.activate();
    }

    /**
     * Command 0 closes the grid. Command 1 closes it and then runs the selected item, so the
     * screen beneath is restored before the item acts, and an item that opens a new list comes
     * back in through setItems.
     */
    public final void onCommand(int id, int sub) {
        switch (id) {
            case 0:
                cancelPress();
                break;
            case 1:
                cancelPress();
                MenuItem3 item = (MenuItem3)items.elementAt(selectedIndex);
                if (item.action != null) {
                    item.action.show();
                } else {
                    runCommand(item.kind, item.param);
                }
                break;
        }
    }

    /**
     * In mode 0 the soft keys are BACK (command 0) on the right and select (command 1) on the
     * left, the latter set by setItems. In other modes no BACK item is set and the highlight
     * starts hidden until a tap.
     */
    public final void initItems() {
        if (StatusReporterAlt.mode == 0) {
            rightMenu = new MenuItem3(Strings2.BACK, 0);
        } else {
            highlightHidden = true;
        }
        closeItem = new MenuItem3(Strings2.select, 1);
    }

    /**
     * Returns to the screen beneath and drops the selected unit's highlight, which setItems sets
     * in modes above 0. It then clears the left soft key and the press state.
     */
    private void cancelPress() {
        activeScreen.activate();
        if (GameLogic.selectedUnit != null) {
            GameLogic.selectedUnit.highlighted = false;
        }
        leftMenu = null;
        pressed = false;
    }

    /**
     * Dispatches on an item's kind. param is the item's own value, such as a gauge index for kinds
     * 16 and 18 or a table index for kind 19. Kinds not listed do nothing.
     */
    public final void runCommand(int kind, int param) {
        switch (kind) {
            case 1:
                GameLogic.getInstance().showInventory();
                break;
            case 2: {
                // Nine entries, one per table value, each given the whole table and its own index.
                byte[] actionTypes = new byte[]{4, 5, 6, 7, 8, 9, 10, 11, 12};
                Vector slots = new Vector();
                for (int i = 0; i < actionTypes.length; i++) {
                    slots.addElement(new PoseItem("", i, actionTypes, i));
                }
                setItems(slots);
                break;
            }
            case 3:
                showActionMenu();
                break;
            case 4:
                GameLogic.getInstance().moveUnit(GameApp.player, GameApp.cursor);
                break;
            case 5:
                ChoiceMenu2.getInstance().setActive(false);
                break;
            case 6:
                pendingAction = false;
                Engine.getInstance().enterRoom(GameApp.player.id);
                break;
            case 7:
                GameLogic.getInstance().focusUnit(GameLogic.selectedUnit);
                break;
            case 8:
                GameLogic.getInstance().startAttack();
                break;
            case 9:
                GameLogic.getInstance().startMove();
                break;
            case 10:
                GameLogic.getInstance().startTalk();
                break;
            case 11:
                GameLogic.getInstance().startTrade();
                break;
            case 12:
                GameLogic.getInstance().openCraft();
                break;
            case 13:
                GameLogic.getInstance().openStatus();
                break;
            case 14:
                GameLogic.getInstance().cast();
                break;
            case 15:
                GameLogic.getInstance().setMode(GameApp.cursor);
                break;
            case 16:
                // Applies the gauge at index param only when it is of kind 1, aimed at the
                // selected unit's id or at -1 when no unit is selected; kind 18 below does the
                // same for gauges of kind 0.
                Sprite4 item = (Sprite4)GameLogic.gauges.elementAt(param);
                if (item.kind == 1) {
                    Engine.getInstance().applyItem(
                        item.id,
                        GameLogic.selectedUnit != null ? GameLogic.selectedUnit.id : -1
                    );
                }
                break;
            case 17:
                Engine.getInstance().requestResource(param);
                break;
            case 18:
                Sprite4 item2 = (Sprite4)GameLogic.gauges.elementAt(param);
                if (item2.kind == 0) {
                    Engine.getInstance().applyItem(
                        item2.id,
                        GameLogic.selectedUnit != null ? GameLogic.selectedUnit.id : -1
                    );
                }
                break;
            case 19:
                byte[] actionTypes = new byte[]{4, 5, 6, 7, 8, 9, 10, 11, 12};
                // Index 0 and the table both give 4. For example, param 3 sets action 7; param
                // must lie in 0..8.
                if (param == 0) {
                    GameLogic.getInstance().setAction(4);
                } else {
                    GameLogic.getInstance().setAction(actionTypes[param]);
                }
                break;
            case 20:
                // The main menu opens only when the player's state is 0 or -5 and input is not
                // locked. If the world's selected object is in state 5, it is interacted with
                // directly instead.
                if (GameApp.player.state == 0 || GameApp.player.state == -5) {
                    if (!InputState.inputLocked) {
                        if (World.selected != null && World.selected.state == 5) {
                            GameController.getInstance().interact(
                                ((Sprite3)World.selected).objectId
                            );
                        } else {
                            Vector submenu = new Vector();
                            MenuItem3 info = createSpriteItem(Strings2.info, 4, 17);
                            MenuItem3 home = createSpriteItem(Strings2.homeLabel, 6, 14);
                            MenuItem3 carried = createSpriteItem(Strings2.carriedLabel, 21, 14);
                            MenuItem3 target = createSpriteItem(Strings2.target, 15, 17);
                            // Display order differs from creation order: info, target, the carried
                            // items, home.
                            submenu.addElement(info);
                            submenu.addElement(target);
                            submenu.addElement(carried);
                            submenu.addElement(home);
                            // Then the entries of the kinds that open the item screen, the poses,
                            // the selected player's list (when one is selected) and the server's
                            // form (when one came).
                            submenu.addElement(createSpriteItem(Strings2.itemsLabel, 1, 21));
                            submenu.addElement(createSpriteItem(Strings2.poseLabel, 2, 12));
                            if (GameLogic.selectedUnit != null) {
                                submenu.addElement(createSpriteItem(Strings2.playerLabel, 3, 11));
                            }
                            if (ChoiceMenu2.getInstance().hasForm()) {
                                submenu.addElement(createSpriteItem(Strings2.formLabel, 5, 2));
                            }
                            // Last the cast of the fishing line.
                            submenu.addElement(createSpriteItem(Strings2.castLabel, 14, 20));
                            // The submenu is not shown while Screen3 is the active screen.
                            if (StatusReporterAlt.activeScreen != Screen3.getInstance()) {
                                getInstance().setItems(submenu);
                            }
                        }
                    }
                }
                break;
            case 21:
                Engine.getInstance().enterRoom(GameApp.player.id);
                pendingAction = true;
                break;
        }
    }

    private void showActionMenu() {
        // The menu needs a selected unit; without one nothing happens.
        if (GameLogic.selectedUnit == null) {
            return;
        }

        Vector menuItems = new Vector();
        // Seven fixed entries come first, then at most one per gauge.
        menuItems.addElement(createSpriteItem(Strings2.skills, 9, 13));
        menuItems.addElement(createSpriteItem(Strings2.settings, 12, 2));
        menuItems.addElement(createSpriteItem(Strings2.details, 7, 11));
        menuItems.addElement(createSpriteItem(Strings2.stats, 8, 12));
        menuItems.addElement(createSpriteItem(Strings2.inventory, 10, 21));
        menuItems.addElement(createSpriteItem(Strings2.equipment, 11, 19));
        menuItems.addElement(createSpriteItem(Strings2.quests, 13, 22));

        if (GameLogic.gauges.size() > 0) {
            // Each entry keeps its gauge's index i, so runCommand finds the same gauge again
            // through gauges.elementAt(param), provided the list has not changed in between.
            for (int i = 0; i < GameLogic.gauges.size(); i++) {
                Sprite4 item = (Sprite4)GameLogic.gauges.elementAt(i);
                // Gauges of kind 1 become UnitSkillItem entries with command 16; a gauge of any
                // kind other than 0 or 1 gets no entry.
                if (item.kind == 1) {
                    menuItems.addElement(new UnitSkillItem(item.name, i, item));
                }
                // A gauge of kind 0 chooses its target instead: the selected player (TARGET).
                if (item.kind == 0) {
                    menuItems.addElement(new SpriteMenuItem(item.name, new SetPositionAction(item), item));
                }
            }
        }

        setItems(menuItems);
    }

    /**
     * Fills the two tabs of Screen3, carried and storage, and brings it up. Nothing happens while
     * the grid itself is the active screen.
     */
    public static void openMainMenu() {
        OwnerUnit unit = GameApp.player;
        if (StatusReporterAlt.activeScreen != instance) {
            Screen3.getInstance().needsRefresh = true;
            Screen3.getInstance().setTabs(
                new String[]{Strings2.carriedLabel, Strings2.storage},
                new Vector[]{
                    GameLogic.getInstance().getActions(unit),
                    GameLogic.getInstance().buildList(
                        GameApp.currentMap,
                        unit.id,
                        1
                    )
                },
                null
            );
            // After setTabs sets the titles and first lists, each tab is filled again from
            // getItemList: tab 0 from the player's target and tab 1 from the current map.
            Screen3.getInstance().setTab(
                GameLogic.getInstance().getItemList(unit.target, 0, 0, false),
                0
            );
            Screen3.getInstance().setTab(
                GameLogic.getInstance().getItemList(GameApp.currentMap, 1, 0, true),
                1
            );
            if (StatusReporterAlt.activeScreen != Screen3.getInstance()) {
                Screen3.getInstance().activate();
            }
        }
    }

    /**
     * The third argument is the icon's frame index in the tile sheet, not a command parameter;
     * TileMenuItem passes only text and kind to MenuItem3.
     */
    public static MenuItem3 createSpriteItem(String text, int kind, int param) {
        return new TileMenuItem(text, kind, param);
    }

    /**
     * The action is wrapped in a DelegateAction, and param is the tile row the icon is drawn from.
     */
    public static MenuItem3 createActionItem(String text, Action2 action, int param) {
        return new TileActionItem(text, new DelegateAction(action), param);
    }

    public final void setItems(Vector items) {
        this.items = items;
        if (StatusReporterAlt.wideLayout) {
            // With scale 2 this gives 80 + 20 = 100 pixels, or 120 in mode 1 on screens wider than
            // 300. The narrow layout uses fixed 30-pixel cells.
            this.cellSize = 40 * UiConstants.scale + (UiConstants.scale - 1) * 20;
            if (StatusReporterAlt.mode == 1 && StatusReporterAlt.screenWidth > 300) {
                this.cellSize += 20;
            }
        } else {
            this.cellSize = 30;
        }

        this.cellStep = this.cellSize + 2 * UiConstants.scale;
        this.offsetY = UiConstants.titlePadding << 1;
        this.offsetX = 0;
        // With scale 2 and 100-pixel cells the step is 104, so a 480-pixel screen holds 4 columns.
        this.columns = StatusReporterAlt.screenWidth / this.cellStep;

        // A list shorter than one row is centered as a whole: 3 cells of 104 on 480 pixels give
        // offsetX 84. A longer list centers the full columns instead: 4 * 104 = 416 gives 32.
        if (items.size() * this.cellStep < StatusReporterAlt.screenWidth) {
            this.offsetX = (StatusReporterAlt.screenWidth - items.size() * this.cellStep) / 2;
        } else {
            this.offsetX = (StatusReporterAlt.screenWidth - this.columns * this.cellStep) / 2;
        }

        this.itemOffsets = new short[items.size()];

        for (int i = 0; i < this.itemOffsets.length; i++) {
            // Cells start left of the grid so that update slides them in.
            this.itemOffsets[i] = -40;
        }

        // The previous selection is kept when it still fits; otherwise selection starts at the
        // first cell.
        if (this.selectedIndex >= items.size()) {
            this.selectedIndex = 0;
        }
        if (GameLogic.selectedUnit != null && StatusReporterAlt.mode > 0) {
            GameLogic.selectedUnit.highlighted = true;
        }
        if (StatusReporterAlt.mode > 0) {
            // Centers the rows on centerY, counting size / columns + 1 rows. For example, 6 items
            // in 4 columns count as 2 rows, so with 100-pixel cells the grid starts 100 above
            // centerY.
            this.offsetY = StatusReporterAlt.centerY - (this.cellSize * (items.size() / this.columns + 1)) / 2;
        }
        // activate rebuilds closeItem through initItems, so the left soft key is set afterwards to
        // pick up the new item.
        activate();
        if (StatusReporterAlt.mode == 0) {
            this.leftMenu = this.closeItem;
        }
    }

    public final void update() {
        // The screen beneath keeps updating while the grid is open.
        activeScreen.update();
        for (int i = 0; i < this.itemOffsets.length; i++) {
            int targetX = i % this.columns * this.cellStep;
            if (this.itemOffsets[i] != targetX) {
                // Each frame moves a cell a third of the remaining distance, rounded toward zero,
                // so it can stop short. From -40 toward 0 it goes -27, -18, -12, -8, -6, -4, -3,
                // -2, and stays at -2.
                this.itemOffsets[i] += (targetX - this.itemOffsets[i]) / 3;
            }
        }
    }

    public final void handleInput() {
        boolean hitFound;
        // A tap selects the first cell found, searching from the end of the list. A cell's row
        // comes from i / columns and its x from the animated offsets.
        if (StatusReporterAlt.tapped) {
            hitFound = false;
            for (int i = this.items.size() - 1; i >= 0; i--) {
                if (StatusReporterAlt.hitTest(
                    (int)this.itemOffsets[i] + this.offsetX,
                    this.offsetY + i / this.columns * this.cellStep,
                    this.cellSize,
                    this.cellSize
                )) {
                    this.selectedIndex = i;
                    this.pressed = true;
                    this.highlightHidden = false;
                    hitFound = true;
                    // Stored in tenths of a second; once more than 10 have passed, the held cell's
                    // highlight is shown.
                    this.pressStartTime = System.currentTimeMillis() / 100L;
                    break;
                }
            }
            // A tap outside every cell closes the grid.
            if (!hitFound) {
                cancelPress();
            }
        }

        if (this.pressed) {
            if (System.currentTimeMillis() / 100L - this.pressStartTime > 10L) {
                this.highlightHidden = false;
            }

            // A release runs the item only if it lands on the same cell as the press. Either way
            // the release flag is consumed, so it acts once.
            if (StatusReporterAlt.selectReleased) {
                this.pressed = false;
                this.highlightHidden = true;

                // Only the topmost cell under the release counts; it runs if it is the pressed one.
                for (int i = this.items.size() - 1; i >= 0; i--) {
                    if (StatusReporterAlt.hitTest(
                        (int)this.itemOffsets[i] + this.offsetX,
                        this.offsetY + i / this.columns * this.cellStep,
                        this.cellSize,
                        this.cellSize
                    )) {
                        if (i == this.selectedIndex) {
                            cancelPress();
                            onCommand(1, -1);
                        }
                        break;
                    }
                }

                StatusReporterAlt.selectReleased = false;
            }
        }

        // Key 4 steps back one cell and key 6 steps forward, both wrapping around the whole list.
        if (StatusReporterAlt.isKeyPressed(4)) {
            this.selectedIndex--;
            if (this.selectedIndex < 0) {
                this.selectedIndex = this.items.size() - 1;
            }
        } else if (StatusReporterAlt.isKeyPressed(6)) {
            this.selectedIndex++;
            if (this.selectedIndex >= this.items.size()) {
                this.selectedIndex = 0;
            }
        } else if (StatusReporterAlt.isKeyPressed(2)) {
            // Key 2 moves one row up. From the first row it wraps to the same column in the last
            // row, or stays put if that row is too short. With 10 items in 4 columns, index 1 goes
            // to 9, while index 3 would go to 11 and so stays at 3.
            int newIndex = this.selectedIndex - this.columns;
            if (newIndex < 0) {
                newIndex = (this.items.size() - 1) / this.columns * this.columns + (
                    this.columns + newIndex
                );
                if (newIndex < this.items.size()) {
                    this.selectedIndex = newIndex;
                }
            } else {
                this.selectedIndex = newIndex;
            }
        } else if (StatusReporterAlt.isKeyPressed(8)) {
            // Key 8 moves one row down and wraps to the same column of the first row: with 10
            // items in 4 columns, index 7 becomes 11 % 4 = 3.
            this.selectedIndex += this.columns;
            if (this.selectedIndex >= this.items.size()) {
                this.selectedIndex %= this.columns;
            }
        }

        super.handleInput();
    }

    public final void drawContents(Graphics g) {
        // The screen beneath and the player are drawn first, so the grid appears over them.
        this.activeScreen.drawBackground(g);
        StatusReporterAlt.resetGraphics(g);

        OwnerUnit player = GameApp.player;
        // The player's position is scaled by UiConstants.scale and shifted by the camera offset.
        player.draw(
            g,
            player.x * UiConstants.scale - Camera.getInstance().x,
            player.y * UiConstants.scale - Camera.getInstance().y
        );

        MenuItem3 selectedItem = (MenuItem3)this.items.elementAt(this.selectedIndex);
        // The selected item's name is centered 15 pixels above the first row.
        StatusReporterAlt.font.drawString(
            g,
            selectedItem.name,
            StatusReporterAlt.screenCenterX,
            this.offsetY - 15,
            2
        );

        // From here on, cell positions are relative to the grid origin.
        g.translate(this.offsetX, this.offsetY);

        for (int i = this.items.size() - 1; i >= 0; i--) {
            MenuItem3 item = (MenuItem3)this.items.elementAt(i);
            int frameType = 0;

            // Only the selected cell gets frame type 4, and only while the highlight is not
            // hidden.
            if (i == this.selectedIndex && !this.highlightHidden) {
                frameType = 4;
            }

            StatusReporterAlt.frameRenderer.drawFrame(
                g,
                this.itemOffsets[i],
                i / this.columns * this.cellStep,
                this.cellSize,
                this.cellSize,
                frameType
            );
            // The icon is placed half a step into its cell.
            item.draw(
                g,
                this.cellStep / 2 + this.itemOffsets[i],
                this.cellStep / 2 + i / this.columns * this.cellStep
            );
        }

        super.drawContents(g);
    }

    /**
     * Repeats the class-load notification made by the static initializer.
     */
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("mf");
    }

    public static void staticSuperCleaningRoutine() {
        // Drops the singleton so that the next getInstance builds a fresh grid.
        instance = null;
    }
}
