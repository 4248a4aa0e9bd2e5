package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCore;

/**
 * Copy A's farm screen: the farm view of GameState drawn and played. The plots lie on the map's
 * tiles, the animals (Soldier) walk over them with their bubbles, the objects of the farm
 * (Signpost) show the quest timer and the counter. The direction keys move the cursor a tile;
 * FIRE or the left soft key acts on what it stands on, and a tap on what lies under it: a plot
 * takes the cursor, or in target mode (4) the item waiting for it (ClickAction, PlaceItemAction); an animal
 * opens its menu (feed, the medicines, the tonic, an item of the store). Screen 10 waits for the
 * next snapshot. The right soft key opens the farm's menu (the game's main menu, back to the
 * world map, the shop: OpenShopAction, whose buy and sell open screen 8), or in target mode cancels it (CancelTargetAction). The server opens it with the
 * farm snapshot (Network) while the world map or the farm shows. The plots' and animals' art is
 * missing: plain fills. Twin: FarmScreen2 (copy B).
 * The toolbar, a row of entries along the lower edge above the soft keys, each drawn over a cell as
 * the action grid draws its cells, takes taps: the item screen on its first tab (FirstTabEntry,
 * value 1), the shop's buy and sell (StoreTabEntry), the shop on its tasks tab (SpriteIconC, 13)
 * and on its buy tab (Badge, 14). Its icons are missing: blank placeholders.
 */
public final class FarmScreen extends Screen2 {
	private static FarmScreen instance;
	/** The values of the farm's menu, of an animal's item list, of the leave entry and of the action. */
	private static final int MENU = 0;
	private static final int ITEMS = 1;
	private static final int LEAVE = 2;
	private static final int ACT = 3;
	/** The shop's right soft key (FarmShop): the shop is left. */
	public static final int LEAVE_SHOP = 4;

	/** The right soft key: the farm's menu, or in target mode its cancel. */
	private final MenuItem menuItem = new MenuItem(Strings.ROOT_TITLE, MENU);
	private final MenuItem cancelItem = new MenuItem(Strings.CANCEL, new CancelTargetAction(GameState.getState()));
	/** When the quest timer last counted a second. */
	private long second;
	/** The toolbar's entries, and the side of their cells (the action grid's small cell). */
	private final MenuItem[] toolbar = {new FirstTabEntry(Strings.itemsLabel), new StoreTabEntry(Strings.shopLabel, new OpenShopAction()), new SpriteIconC(Strings.quests), new Badge(Strings.BUY)};
	private static final int CELL = 30;

	public static FarmScreen getInstance() {
		if (instance == null) {
			instance = new FarmScreen();
		}
		return instance;
	}

	/** Shows the farm of the snapshot just read, over what the last screen left; a wait for it (screen 10) ends. */
	public void enter() {
		GameCore.resetState();
		GameState view = GameState.getState();
		if (view.screen == 10) {
			view.setScreen(view.returnScreen, view.returnArg);
		}
		second = GameCore.currentTime();
		onEnter();
	}

	public void onEnter() {
		super.onEnter();
		if (GameState.getState().screen == 8) {
			GameState.getState().screen = 0;
		}
		super.activeMenu = new MenuItem(Strings.select, ACT);
	}

	public void handleEvent(int value, int param) {
		if (value == MENU) {
			Vector items = new Vector();
			items.addElement(HelpText.getInstance().backItem);
			items.addElement(new MenuItem(Strings.leaveLabel, LEAVE, this));
			items.addElement(new MenuItem(Strings.shopLabel, new OpenShopAction()));
			items.addElement(GameCore.backItem);
			GameCore.showMenu(Strings.ROOT_TITLE, items);
		} else if (value == ACT) {
			act(GameState.cursor.x, GameState.cursor.y, null, false);
		} else if (value == 14 || value == 15) {
			GameState.getState().setScreen(8, value - 14);
		} else if (value == 1) {
			HelpText.getInstance().openHelp();
			MessageBox.getInstance().showTab(0);
		} else if (value == 13) {
			GameState.getState().setScreen(8, 3);
		}
	}

	/** The left edge of the toolbar's entry; the row is centred. */
	int toolbarX(int entry) {
		return (GameCore.width - toolbar.length * (CELL + 2 * GameView.scale)) / 2 + entry * (CELL + 2 * GameView.scale);
	}

	/** The top of the toolbar, just above the soft keys. */
	int toolbarY() {
		return GameCore.height - GameCore.bottomMargin - CELL;
	}

	/** The leave entry: back to the world map; the item list of the selected animal; the shop left. */
	public void onDialogChoice(int value) {
		if (value == LEAVE_SHOP) {
			new LeaveShopAction().execute();
			MessageBox.getInstance().back();
		} else if (value == LEAVE) {
			Network.getInstance().sendEvent(8);
		} else if (value == ITEMS) {
			Vector items = new Vector();
			for (int i = 0; i < GameState.items.size(); i++) {
				ItemEntry3 record = (ItemEntry3) GameState.items.elementAt(i);
				if (record.count > 0) {
					ItemType info = GameState.getItemType(record.id);
					items.addElement(new MenuItem(info.name, new ChooseTargetAction(GameState.getState(), info, record.id, (Soldier) Config.selected)));
				}
			}
			items.addElement(GameCore.backItem);
			GameCore.showMenu(Strings.farmLabels[4], items);
		}
	}

	public void update() {
		Vector animals = GameState.soldiers;
		for (int i = 0; i < animals.size(); i++) {
			((Soldier) animals.elementAt(i)).update();
		}
		if (GameCore.currentTime() - second >= 1000) {
			second += 1000;
			if (GameState.timeLeft > 0) {
				GameState.timeLeft--;
			}
		}
	}

	public void updateInput() {
		GameState view = GameState.getState();
		super.menu = view.mode == 4 ? cancelItem : menuItem;
		super.updateInput();
		if (view.screen == 10) {
			return;
		}
		Selection cursor = GameState.cursor;
		if (GameCore.isKeyPressed(2) && cursor.y > 0) {
			cursor.y--;
		} else if (GameCore.isKeyPressed(8) && cursor.y < Config.mapHeight - 1) {
			cursor.y++;
		} else if (GameCore.isKeyPressed(4) && cursor.x > 0) {
			cursor.x--;
		} else if (GameCore.isKeyPressed(6) && cursor.x < Config.mapWidth - 1) {
			cursor.x++;
		} else if (GameCore.isKeyPressed(5)) {
			act(cursor.x, cursor.y, null, false);
		}
		if (GameCore.pointerPressed) {
			GameCore.clearPointer();
			for (int i = 0; i < toolbar.length; i++) {
				if (GameCore.hit(toolbarX(i), toolbarY(), CELL, CELL)) {
					toolbar[i].activate();
					return;
				}
			}
			int x = GameCore.pointerX / Actor.unitSize;
			int y = GameCore.pointerY / Actor.unitSize;
			act(x / Config.tileSize, y / Config.tileSize, animalAt(x, y), true);
		}
	}

	/** The animal drawn over the map point, or null. */
	private static Soldier animalAt(int x, int y) {
		Vector animals = GameState.soldiers;
		for (int i = 0; i < animals.size(); i++) {
			Soldier animal = (Soldier) animals.elementAt(i);
			if (x >= animal.x - Config.tileSize / 2 && x < animal.x + Config.tileSize / 2 && y >= animal.y - Config.tileSize && y < animal.y) {
				return animal;
			}
		}
		return null;
	}

	/**
	 * Acts on the tile (a tap: on the animal under it first): an animal opens its menu; a plot
	 * tapped takes the cursor (ClickAction) or the item waiting for a target (SelectTargetAction);
	 * from the cursor, it gets that item (PlaceItemAction), else the cursor (CursorToPlotAction).
	 */
	private void act(int col, int row, Soldier animal, boolean tap) {
		GameState view = GameState.getState();
		if (animal == null) {
			animal = animalAt(col * Config.tileSize + Config.tileSize / 2, row * Config.tileSize + Config.tileSize);
		}
		if (animal != null && view.mode != 4) {
			Config.selected = animal;
			Vector items = new Vector();
			items.addElement(new MenuItem(Strings.farmLabels[0], new FeedAnimalAction(view, animal)));
			items.addElement(new MenuItem(Strings.farmLabels[1], new TreatDiarrheaAction(view, animal)));
			items.addElement(new MenuItem(Strings.farmLabels[2], new UseFluMedicineAction(view, animal)));
			items.addElement(new MenuItem(Strings.farmLabels[3], new NourishAnimalAction(view, animal)));
			items.addElement(new MenuItem(Strings.farmLabels[4], ITEMS, this));
			items.addElement(GameCore.backItem);
			GameCore.showMenu(Strings.farmLabels[5], items);
			return;
		}
		Vector plots = GameState.members;
		for (int i = 0; i < plots.size(); i++) {
			Member plot = (Member) plots.elementAt(i);
			if (plot.x / Config.tileSize == col && plot.y / Config.tileSize == row) {
				if (tap) {
					if (view.mode == 4) {
						new SelectTargetAction(view, plot).execute();
					} else {
						new ClickAction(view, plot).execute();
					}
				} else if (view.mode == 4) {
					new PlaceItemAction(view, plot).execute();
				} else {
					new CursorToPlotAction(view, plot).execute();
				}
			}
		}
	}

	public void paint(Graphics g) {
		int tile = Config.tileSize * Actor.unitSize;
		g.setColor(0x6FA84F);
		g.fillRect(0, 0, GameCore.width, GameCore.height);
		Vector plots = GameState.members;
		for (int i = 0; i < plots.size(); i++) {
			Member plot = (Member) plots.elementAt(i);
			g.setColor(plot.stage == 0 ? 0x8B5A2B : plot.frame == 5 ? 0xE0C040 : 0x4C8C2C);
			g.fillRect(plot.x / Config.tileSize * tile + 1, plot.y / Config.tileSize * tile + 1, tile - 2, tile - 2);
		}
		Vector objects = GameState.objects;
		for (int i = 0; i < objects.size(); i++) {
			((Signpost) objects.elementAt(i)).render(g);
		}
		Vector animals = GameState.soldiers;
		for (int i = 0; i < animals.size(); i++) {
			((Soldier) animals.elementAt(i)).render(g);
		}
		g.setColor(GameState.getState().mode == 4 ? 0xFF0000 : 0xFFFFFF);
		g.drawRect(GameState.cursor.x * tile, GameState.cursor.y * tile, tile - 1, tile - 1);
		if (GameState.getState().screen == 10) {
			GameCore.textRenderer.drawText(g, Strings.noTitle, GameCore.screenCenterX, GameCore.height / 2, 2);
		}
		for (int i = 0; i < toolbar.length; i++) {
			GameCore.panel.draw(g, toolbarX(i), toolbarY(), CELL, CELL, 0);
			toolbar[i].paint(g, toolbarX(i) + CELL / 2, toolbarY() + CELL / 2);
		}
		super.paint(g);
	}
}
