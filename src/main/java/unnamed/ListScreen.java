/*
 * Draws a popup grid of icon items over whatever screen was current when it opened. setItems takes
 * a Vector of MenuItems, computes tile size, stride, columns and centring offsets, starts every
 * tile at x = -40 and calls onEnter. update then slides each tile toward its column, and paint
 * draws the background, the player, the selected label and the tiles. Arrow keys, or a pointer
 * press and release on the same tile, pick an item. Confirming runs the item's Action or passes
 * its value and param to handleCommand, which builds further grids or calls HelpText, Network,
 * ChoiceMenu or BattleService.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCore;

import main.GameMidlet;

/**
 * Grid menu screen of icon items.
 * <p>
 * Supports item selection via keys and pointer input and lays out
 * the items based on the screen width.
 */
public final class ListScreen extends Screen2 {

    /**
     * Singleton instance of the list screen.
     */
    public static ListScreen instance;

    /**
     * While false, paint draws the selected tile with highlight frame 4. While true, every tile
     * uses frame 0.
     */
    private boolean animating = false;
    private Vector items;
    /**
     * Each tile's current x relative to offsetX. It starts at -40 and update eases it toward i %
     * columns * stride.
     */
    private short[] itemX;
    private Screen2 background;
    private MenuItem closeItem;
    /**
     * offsetX and offsetY translate the grid. itemSize is a tile's side, stride is itemSize plus a
     * 2*scale gap, and columns is how many strides fit across the screen.
     */
    private int offsetX, offsetY, itemSize, stride, columns;
    private int selectedIndex;
    /**
     * Command 6 clears it and command 21 sets it, and both also request selectUnit for the player.
     * It is public and not read in this class.
     */
    public boolean autoAdvance = false;
    private boolean dragging;
    /**
     * Time of the last press, in tenths of a second.
     */
    private long lastTime = 0L;

    static
    {
        multime.MultiME.classLoaded("ad");
    }

    /**
     * Returns (and lazily initializes) the singleton instance.
     *
     * @return The single ListScreen instance.
     */
    public static ListScreen getInstance() {
        return instance == null ? (instance = new ListScreen()) : instance;
    }

    /**
     * Called when the screen is entered; sets background and initializes items.
     */
    public void onEnter() {
        // Saves the screen to return to, but never the grid itself, so re-entering through
        // setItems keeps the earlier background.
        if (GameCore.currentScreen != this) {
            background = GameCore.currentScreen;
        }
        initItems();
        super.onEnter();
    }

    /**
     * Handles UI events such as item selection or cancel.
     *
     * @param event The event type.
     * @param param Optional event parameter.
     */
    public void handleEvent(final int event, final int param) {
        switch (event) {
            case 0: // Close or back
                // Cancel only returns to the background.
                resetSelection();
                break;
            case 1: // Item selected
                // The background is re-entered before the item runs, so an item that opens another
                // screen replaces it.
                resetSelection();
                final MenuItem item = (MenuItem)this.items.elementAt(this.selectedIndex);
                // Items built with an Action run it. Others pass their numeric value and parameter
                // to handleCommand.
                if (item.action != null) {
                    item.action.execute();
                } else {
                    this.handleCommand(item.value, item.param);
                }
                break;
        }
    }

    /**
     * Creates the soft-key commands; in pointer mode the selection
     * highlight is hidden instead of adding a cancel command.
     */
    public void initItems() {
        // Key mode (0) gets a Close soft key. Pointer mode instead sets animating, so no tile is
        // highlighted until one is pressed.
        if (GameCore.inputMode == 0) {
            super.menu = new MenuItem(Strings.close, 0);
        } else {
            animating = true;
        }
        // Select raises event 1. setItems makes it the active menu in key mode.
        closeItem = new MenuItem(Strings.select, 1);
    }

    /**
     * Resets selection state and returns to previous background.
     */
    private void resetSelection() {
        // background must have been saved by an onEnter call made while another screen was
        // current.
        background.onEnter();
        // Clears the highlight that setItems puts on the selected unit in pointer mode.
        if (HelpText.selectedUnit != null) {
            HelpText.selectedUnit.highlighted = false;
        }
        super.activeMenu = null;
        dragging = false;
    }

    /**
     * Handles command execution based on the event ID.
     *
     * @param param Command ID.
     * @param external External parameter.
     */
    public void handleCommand(final int param, final int external) {
        // Dispatches on the command value. Values 2, 3 and 20 rebuild the grid, most others hand
        // off to HelpText or Network, and unknown values do nothing.
        switch (param) {
            case 1: {
                HelpText.getInstance().openHelp();
                break;
            }
            case 2: {
                // Avatar ids 4 to 12. Each AvatarItem gets the whole table and its own index, so
                // item i shows objects[i].
                byte[] objects = new byte[]{4, 5, 6, 7, 8, 9, 10, 11, 12};
                Vector vector = new Vector();
                for (int i = 0; i < objects.length; ++i)
                    vector.addElement(new AvatarItem("", i, objects, i));
                setItems(vector);
                break;
            }
            case 3: {
                buildItemList();
                break;
            }
            case 4: {
                HelpText.getInstance().showUnit(GameMidlet.player, GameMidlet.world);
                break;
            }
            case 5: {
                ChoiceMenu.getInstance().show(false);
                break;
            }
            case 6: {
                autoAdvance = false;
                Network.getInstance().selectUnit(((Alignment)GameMidlet.player).id);
                break;
            }
            case 7: {
                HelpText.getInstance().showDetails(HelpText.selectedUnit);
                break;
            }
            case 8: {
                HelpText.getInstance().showStats();
                break;
            }
            case 9: {
                HelpText.getInstance().showSkills();
                break;
            }
            case 10: {
                HelpText.getInstance().showInventory();
                break;
            }
            case 11: {
                HelpText.getInstance().showEquipment();
                break;
            }
            case 12: {
                HelpText.getInstance().showSettings();
                break;
            }
            case 13: {
                HelpText.getInstance().showQuests();
                break;
            }
            case 14: {
                HelpText.getInstance().cast();
                break;
            }
            case 15: {
                HelpText.getInstance().showTarget(GameMidlet.world);
                break;
            }
            case 16: {
                Sprite sprite = (Sprite)HelpText.items.elementAt(external);
                // Only sprites of type 1 are used here. The target is the selected unit's id, or
                // -1 when no unit is selected.
                if (sprite.type == 1) {
                    Network.getInstance().useItem(sprite.id, HelpText.selectedUnit != null ? ((Alignment)HelpText.selectedUnit).id : -1);
                    break;
                }
                break;
            }
            case 17: {
                Network.getInstance().requestResource(external);
                break;
            }
            case 18: {
                Sprite sprite = (Sprite)HelpText.items.elementAt(external);
                // Mirror of case 16, but only for sprites of type 0.
                if (sprite.type == 0) {
                    Network.getInstance().useItem(sprite.id, HelpText.selectedUnit != null ? ((Alignment)HelpText.selectedUnit).id : -1);
                    break;
                }
                break;
            }
            case 19: {
                byte[] objects = new byte[]{4, 5, 6, 7, 8, 9, 10, 11, 12};
                // external indexes the same avatar table as case 2. Index 0 sets 4, the value
                // objects[0] also holds.
                if (external == 0) {
                    HelpText.getInstance().setAvatar(4);
                    break;
                }
                HelpText.getInstance().setAvatar(objects[external]);
                break;
            }
            case 20: {
                // The action menu opens only when the player's state is 0 or -5 and no banner
                // animation is running. Otherwise the command does nothing.
                if ((GameMidlet.player.state == 0 || GameMidlet.player.state == -5) && !BannerAnimation.active) {
                    // If the selected config entry has state 5, the player joins the battle on its
                    // tile instead of seeing the menu.
                    if (Config.selected != null && Config.selected.state == 5) {
                        BattleService.getInstance().join(((MapEntity)Config.selected).tileId);
                    } else {
                        Vector vector = new Vector();
                        MenuItem infoItem = createItem(Strings.info, 4, 17);
                        MenuItem homeItem = createItem(Strings.homeLabel, 6, 14);
                        MenuItem carriedItem = createItem(Strings.carriedLabel, 21, 14);
                        MenuItem targetItem = createItem(Strings.target, 15, 17);

                        // Display order is info, target, the carried items, home, which differs
                        // from creation order.
                        vector.addElement(infoItem);
                        vector.addElement(targetItem);
                        vector.addElement(carriedItem);
                        vector.addElement(homeItem);
                        // Then the entries of the kinds that open the item screen, the poses, the
                        // selected player's list (when one is selected) and the server's form
                        // (when one came).
                        vector.addElement(createItem(Strings.itemsLabel, 1, 21));
                        vector.addElement(createItem(Strings.poseLabel, 2, 12));
                        if (HelpText.selectedUnit != null) {
                            vector.addElement(createItem(Strings.playerLabel, 3, 11));
                        }
                        if (ChoiceMenu.getInstance().hasForm()) {
                            vector.addElement(createItem(Strings.formLabel, 5, 2));
                        }
                        // Last the cast of the fishing line.
                        vector.addElement(createItem(Strings.castLabel, 14, 20));

                        // The grid is not shown while the message box is the current screen.
                        if (GameCore.currentScreen != MessageBox.getInstance()) {
                            ListScreen.getInstance().setItems(vector);
                        }
                    }
                }
                break;
            }
            case 21: {
                // Same request as case 6, but leaves autoAdvance set.
                Network.getInstance().selectUnit(((Alignment)GameMidlet.player).id);
                autoAdvance = true;
                break;
            }
        }
    }

    /**
     * Builds the menu for the selected unit.
     */
    private void buildItemList() {
        // Nothing is built when no unit is selected.
        if (HelpText.selectedUnit == null) {
            return;
        }

        Vector vector = new Vector();

        // Seven fixed entries, each a TileItem whose value is one of commands 7 to 13 and whose
        // third argument picks the icon cell.
        vector.addElement(createItem(Strings.skills, 9, 13));
        vector.addElement(createItem(Strings.settings, 12, 2));
        vector.addElement(createItem(Strings.details, 7, 11));
        vector.addElement(createItem(Strings.stats, 8, 12));
        vector.addElement(createItem(Strings.inventory, 10, 21));
        vector.addElement(createItem(Strings.equipment, 11, 19));
        vector.addElement(createItem(Strings.quests, 13, 22));

        // With no sprites in HelpText.items, only the fixed entries are shown.
        if (HelpText.items.size() <= 0) {
            setItems(vector);
            return;
        }

        for (int i = 0; i < HelpText.items.size(); ++i) {
            Sprite sprite = (Sprite)HelpText.items.elementAt(i);
            // Type-1 sprites become SavedSlotItems built with 16 and their list index i, which
            // case 16 uses to look the sprite up again. Sprites of types other than 0 and 1 are
            // skipped.
            if (sprite.type == 1) {
                vector.addElement(new SavedSlotItem(sprite.name, i, sprite));
            }
            // A gauge of type 0 chooses its target instead: the selected player (TARGET).
            if (sprite.type == 0) {
                vector.addElement(new IconOption(sprite.name, new SelectTargetAction2(sprite), sprite));
            }
        }

        setItems(vector);
    }

    /**
     * Shows the tabbed message box for the player unit.
     */
    public static void showMainMenu() {
        UnitCard unit = GameMidlet.player;
        // Does nothing while the grid itself is the current screen.
        if (GameCore.currentScreen == instance) {
            return;
        }
        MessageBox.getInstance().tabbed = true;
        // Two tabs, carried items and storage, each with its item list. Then page 0 gets the
        // unit's inventory page and page 1 gets the storage page, with true as the final flag.
        MessageBox.getInstance().setTabs(
            new String[]{Strings.carriedLabel, Strings.storage},
            new Vector[]{
                HelpText.getInstance().listUnitItems(unit),
                HelpText.getInstance().listStorageItems(GameMidlet.storage, ((Alignment)unit).id, 1)
            },
            null
        );
        MessageBox.getInstance().setPage(HelpText.getInstance().buildItemPage(unit.inventory, 0, 0, false), 0);
        MessageBox.getInstance().setPage(HelpText.getInstance().buildItemPage(GameMidlet.storage, 1, 0, true), 1);

        // onEnter runs only when the message box is not already shown; an open box just has its
        // content replaced.
        if (GameCore.currentScreen != MessageBox.getInstance()) {
            MessageBox.getInstance().onEnter();
        }
    }

    /**
     * Creates a new menu item.
     *
     * @param text The display text.
     * @param commandId The command ID to execute.
     * @param imageId The image ID for item rendering.
     * @return A new instance of MenuItem.
     */
    public static MenuItem createItem(String text, int commandId, int imageId) {
        // Returns a TileItem, so imageId selects a cell of the shared icon sheet.
        return new TileItem(text, commandId, imageId);
    }

    /**
     * Creates a new action-based menu item.
     *
     * @param text The display text.
     * @param action The action to execute.
     * @param imageId The image ID for rendering.
     * @return A new instance of MenuItem.
     */
    public static MenuItem createActionItem(String text, Action action, int imageId) {
        // The action is wrapped in ActionWrapper before it reaches SpriteItem.
        return new SpriteItem(text, new ActionWrapper(action), imageId);
    }

    /**
     * Sets the current list of items and recalculates layout parameters.
     *
     * @param itemList The new list of menu items.
     */
    public void setItems(Vector itemList) {
        items = itemList;

        if (GameCore.largeIcons) {
            // Large icons use 40 per scale step plus 20 per step above 1, so scale 2 gives 100.
            // Pointer devices wider than 300 get 20 more.
            itemSize = 40 * GameView.scale + (GameView.scale - 1) * 20;

            if (GameCore.inputMode == 1 && GameCore.width > 300) {
                itemSize += 20;
            }
        } else {
            itemSize = 30;
        }

        // Example: itemSize 30 at scale 1 gives a stride of 32, and a 240-wide screen fits 7
        // columns.
        stride = itemSize + 2 * GameView.scale;
        offsetY = GameView.margin << 1;
        offsetX = 0;

        columns = GameCore.width / stride;

        // A list shorter than one row is centred as a group, otherwise the full columns are
        // centred. With stride 32 on a 240-wide screen: 3 items give offsetX = (240-96)/2 = 72,
        // and 9 items give (240-224)/2 = 8.
        if (items.size() * stride < GameCore.width) {
            offsetX = (GameCore.width - items.size() * stride) / 2;
        } else {
            offsetX = (GameCore.width - columns * stride) / 2;
        }

        // Every tile starts at -40, left of the first column, so update slides it in.
        itemX = new short[items.size()];
        for (int i = 0; i < itemX.length; ++i) {
            itemX[i] = -40;
        }

        // The old selection is kept when the new list is long enough; otherwise it falls back to
        // the first tile.
        if (selectedIndex >= items.size()) {
            selectedIndex = 0;
        }

        if (HelpText.selectedUnit != null && GameCore.inputMode > 0) {
            HelpText.selectedUnit.highlighted = true;
        }

        if (GameCore.inputMode > 0) {
            // Pointer mode centres the grid vertically on size/columns+1 rows. For example, 9
            // items in 7 columns count as 2 rows of height itemSize.
            offsetY = GameCore.centerY - (items.size() / columns + 1) * itemSize / 2;
        }

        // onEnter rebuilds the soft keys. Because the grid may already be current, it keeps the
        // stored background.
        onEnter();

        if (GameCore.inputMode == 0) {
            // In key mode the Select item (event 1) becomes the active menu.
            super.activeMenu = closeItem;
        }
    }

    /**
     * Updates the background screen and slides the items towards their columns.
     */
    public void update() {
        // The background keeps updating under the grid.
        background.update();
        for (int i = 0; i < itemX.length; ++i) {
            if (itemX[i] != (i % columns * stride)) {
                // Each frame closes a third of the gap with integer division. From -40 toward 64
                // the tile moves to -6, then 17, then 32, and so on. A tile stops once the gap is
                // under 3, so it can rest up to 2 pixels short.
                itemX[i] += (i % columns * stride - itemX[i]) / 3;
            }
        }
    }

    /**
     * Processes pointer and key input.
     */
    public void updateInput() {
        int index;
        int i = index = 0;

        if (GameCore.pointerPressed) {
            // Scans from the last item down and takes the first tile under the pointer. A press
            // that hits no tile closes the grid.
            for (i = items.size() - 1; i >= 0; --i) {
                // A row's y is offsetY plus the row index times stride, the same position paint
                // uses.
                if (GameCore.hit(this.itemX[i] + offsetX, offsetY + i / columns * stride, itemSize, itemSize)) {
                    selectedIndex = i;
                    dragging = true;
                    animating = false;
                    index = 1;
                    lastTime = System.currentTimeMillis() / (long)100;
                    break;
                }
            }

            if (index == 0) {
                resetSelection();
            }
        }

        if (dragging) {
            if (System.currentTimeMillis() / (long)100 - lastTime > 10L) {
                animating = false;
            }
            if (GameCore.pointerReleased) {
                dragging = false;
                animating = true;

                // A release counts as a tap only when the tile under the pointer is the one that
                // was pressed. Releasing anywhere else just ends the drag.
                for (i = items.size() - 1; i >= 0; --i) {
                    if (GameCore.hit(itemX[i] + offsetX, offsetY + i / columns * stride, itemSize, itemSize)) {
                        if (i == selectedIndex) {
                            resetSelection();
                            handleEvent(1, -1);
                        }
                        break;
                    }
                }

                // The flag is cleared so the same release is not handled again.
                GameCore.pointerReleased = false;
            }
        }

        // Left and right wrap around the whole list, so left from item 0 goes to the last item.
        if (GameCore.isKeyPressed(4)) {
            --selectedIndex;
            if (selectedIndex < 0) {
                selectedIndex = items.size() - 1;
            }
        } else if (GameCore.isKeyPressed(6)) {
            ++selectedIndex;
            if (selectedIndex >= items.size()) {
                selectedIndex = 0;
            }
        } else if (GameCore.isKeyPressed(2)) {
            // Up from the top row wraps to the same column in the last row, or stays put when that
            // row is too short. With 10 items in 4 columns, index 1 gives 8+(4-3) = 9, which is
            // valid; index 3 gives 8+3 = 11, which is past the end, so the selection stays.
            index = selectedIndex - columns;
            if (index < 0) {
                i = (items.size() - 1) / columns * columns + (columns + index);
                if (i < items.size()) {
                    selectedIndex = i;
                }
            } else {
                selectedIndex = index;
            }
        } else if (GameCore.isKeyPressed(8)) {
            // Down past the end wraps to the same column in the top row. With 10 items in 4
            // columns, index 7 becomes 11, and 11 % 4 = 3.
            selectedIndex += columns;
            if (selectedIndex >= items.size()) {
                selectedIndex = selectedIndex % columns;
            }
        }

        super.updateInput();
    }

    /**
     * Renders the list and items.
     * @param g Graphics context.
     */
    public void paint(Graphics g) {
        // Draws back to front: the background screen, the HUD, then the player at its world
        // position scaled and shifted by the camera.
        background.render(g);
        GameCore.drawHud(g);
        GameMidlet.player.draw(
            g,
            ((Actor)GameMidlet.player).x * GameView.scale - Camera2.getInstance().x,
            ((Actor)GameMidlet.player).y * GameView.scale - Camera2.getInstance().y
        );
        
        final MenuItem selectedItem = (MenuItem) items.elementAt(selectedIndex);
        // The selected item's label is centred 15 pixels above the grid.
        GameCore.textRenderer.drawText(g, selectedItem.label, GameCore.screenCenterX, offsetY - 15, 2);
        // From here on, coordinates are relative to the grid origin.
        g.translate(offsetX, offsetY);

        // Tiles are drawn from last to first. Each item is painted stride/2 in from its tile's
        // corner.
        for (int i = items.size() - 1; i >= 0; --i) {
            int frameIndex = 0;
            final MenuItem item = (MenuItem)items.elementAt(i);

            if (i == selectedIndex && !animating) {
                frameIndex = 4;
            }

            GameCore.panel.draw(g, itemX[i], i / columns * stride, itemSize, itemSize, frameIndex);
            item.paint(g, stride / 2 + itemX[i], stride / 2 + i / columns * stride);
        }

        super.paint(g);
    }

    /**
     * Drops the singleton so the next getInstance call builds a new screen.
     */
    public static void staticSuperCleaningRoutine() {instance = null;}
    public static void staticClinitSuperClone() {multime.MultiME.classLoaded("ad");}
}
