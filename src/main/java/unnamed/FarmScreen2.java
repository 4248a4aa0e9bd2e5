package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.StatusReporterAlt;

/**
 * Copy B's farm screen: the farm view of GameData drawn and played. The plots lie on the map's
 * tiles, the animals (Unit) walk over them with their bubbles, the objects of the farm
 * (TimedObject) show the quest timer and the counter. The direction keys move the cursor a tile;
 * FIRE or the left soft key acts on what it stands on, and a tap on what lies under it: a plot
 * takes the cursor, or in target mode (4) the item waiting for it (SelectPlotAction, SetTargetAction); an animal
 * opens its menu (feed, the medicines, the tonic, an item of the store). Screen 10 waits for the
 * next snapshot. The right soft key opens the farm's menu (the game's main menu, back to the
 * world map, the shop: OpenShopAction2, whose buy and sell open screen 8), or in target mode cancels it (ReturnToMapAction2). The server opens it with the
 * farm snapshot (Engine) while the world map or the farm shows. The plots' and animals' art is
 * missing: plain fills. Twin: FarmScreen (copy A).
 * The toolbar, a row of entries along the lower edge above the soft keys, each drawn over a cell as
 * the action grid draws its cells, takes taps: the item screen on its first tab (ToolbarEntry,
 * kind 1), the shop's buy and sell (ButtonEntry), the shop on its tasks tab (IconButton, 13) and
 * on its buy tab (SpriteIconB, 14). Its icons are missing: blank placeholders.
 */
public final class FarmScreen2 extends BaseScreen {
	private static FarmScreen2 instance;
	/** The kinds of the farm's menu, of an animal's item list, of the leave entry and of the action. */
	private static final int MENU = 0;
	private static final int ITEMS = 1;
	private static final int LEAVE = 2;
	private static final int ACT = 3;
	/** The shop's right soft key (FarmShop2): the shop is left. */
	public static final int LEAVE_SHOP = 4;

	/** The right soft key: the farm's menu, or in target mode its cancel. */
	private final MenuItem3 menuItem = new MenuItem3(Strings2.ROOT_TITLE, MENU);
	private final MenuItem3 cancelItem = new MenuItem3(Strings2.CANCEL, new ReturnToMapAction2(GameData.getInstance()));
	/** When the quest timer last counted a second. */
	private long second;
	/** The toolbar's entries, and the side of their cells (the action grid's small cell). */
	private final MenuItem3[] toolbar = {new ToolbarEntry(Strings2.itemsLabel), new ButtonEntry(Strings2.shopLabel, new OpenShopAction2()), new IconButton(Strings2.quests), new SpriteIconB(Strings2.BUY)};
	private static final int CELL = 30;

	public static FarmScreen2 getInstance() {
		if (instance == null) {
			instance = new FarmScreen2();
		}
		return instance;
	}

	/** Shows the farm of the snapshot just read, over what the last screen left; a wait for it (screen 10) ends. */
	public void enter() {
		StatusReporterAlt.refresh();
		GameData view = GameData.getInstance();
		if (view.screen == 10) {
			view.goTo(view.returnScreen, view.returnArg);
		}
		second = StatusReporterAlt.nowMillis();
		activate();
	}

	public void activate() {
		super.activate();
		if (GameData.getInstance().screen == 8) {
			GameData.getInstance().screen = 0;
		}
		super.leftMenu = new MenuItem3(Strings2.select, ACT);
	}

	public void onCommand(int kind, int param) {
		if (kind == MENU) {
			Vector items = new Vector();
			items.addElement(GameLogic.getInstance().backItem);
			items.addElement(new MenuItem3(Strings2.leaveLabel, LEAVE, this));
			items.addElement(new MenuItem3(Strings2.shopLabel, new OpenShopAction2()));
			items.addElement(StatusReporterAlt.backItem);
			StatusReporterAlt.showMenu(Strings2.ROOT_TITLE, items);
		} else if (kind == ACT) {
			act(GameData.cursor.col, GameData.cursor.row, null, false);
		} else if (kind == 14 || kind == 15) {
			GameData.getInstance().goTo(8, kind - 14);
		} else if (kind == 1) {
			GameLogic.getInstance().showInventory();
			Screen3.getInstance().showTab(0);
		} else if (kind == 13) {
			GameData.getInstance().goTo(8, 3);
		}
	}

	/** The left edge of the toolbar's entry; the row is centred. */
	int toolbarX(int entry) {
		return (StatusReporterAlt.screenWidth - toolbar.length * (CELL + 2 * UiConstants.scale)) / 2 + entry * (CELL + 2 * UiConstants.scale);
	}

	/** The top of the toolbar, just above the soft keys. */
	int toolbarY() {
		return StatusReporterAlt.height - StatusReporterAlt.bottomBarHeight - CELL;
	}

	/** The leave entry: back to the world map; the item list of the selected animal; the shop left. */
	public void execute(int kind) {
		if (kind == LEAVE_SHOP) {
			new CloseMenuAction().show();
			Screen3.getInstance().back();
		} else if (kind == LEAVE) {
			Engine.getInstance().sendEvent(8);
		} else if (kind == ITEMS) {
			Vector items = new Vector();
			for (int i = 0; i < GameData.records.size(); i++) {
				EntityRecord record = (EntityRecord) GameData.records.elementAt(i);
				if (record.count > 0) {
					ItemInfo info = GameData.findItem(record.id);
					items.addElement(new MenuItem3(info.name, new EnterScreenAction(GameData.getInstance(), info, (short) record.id, (Unit) World.selected)));
				}
			}
			items.addElement(StatusReporterAlt.backItem);
			StatusReporterAlt.showMenu(Strings2.farmLabels[4], items);
		}
	}

	public void update() {
		Vector animals = GameData.animals;
		for (int i = 0; i < animals.size(); i++) {
			((Unit) animals.elementAt(i)).update();
		}
		if (StatusReporterAlt.nowMillis() - second >= 1000) {
			second += 1000;
			if (GameData.questSecondsLeft > 0) {
				GameData.questSecondsLeft--;
			}
		}
	}

	public void handleInput() {
		GameData view = GameData.getInstance();
		super.rightMenu = view.mode == 4 ? cancelItem : menuItem;
		super.handleInput();
		if (view.screen == 10) {
			return;
		}
		MapCursor cursor = GameData.cursor;
		if (StatusReporterAlt.isKeyPressed(2) && cursor.row > 0) {
			cursor.row--;
		} else if (StatusReporterAlt.isKeyPressed(8) && cursor.row < World.rows - 1) {
			cursor.row++;
		} else if (StatusReporterAlt.isKeyPressed(4) && cursor.col > 0) {
			cursor.col--;
		} else if (StatusReporterAlt.isKeyPressed(6) && cursor.col < World.columns - 1) {
			cursor.col++;
		} else if (StatusReporterAlt.isKeyPressed(5)) {
			act(cursor.col, cursor.row, null, false);
		}
		if (StatusReporterAlt.tapped) {
			StatusReporterAlt.closePopup();
			for (int i = 0; i < toolbar.length; i++) {
				if (StatusReporterAlt.hitTest(toolbarX(i), toolbarY(), CELL, CELL)) {
					toolbar[i].invoke();
					return;
				}
			}
			int x = StatusReporterAlt.pointerX / Entity.scale;
			int y = StatusReporterAlt.pointerY / Entity.scale;
			act(x / World.tileSize, y / World.tileSize, animalAt(x, y), true);
		}
	}

	/** The animal drawn over the map point, or null. */
	private static Unit animalAt(int x, int y) {
		Vector animals = GameData.animals;
		for (int i = 0; i < animals.size(); i++) {
			Unit animal = (Unit) animals.elementAt(i);
			if (x >= animal.x - World.tileSize / 2 && x < animal.x + World.tileSize / 2 && y >= animal.y - World.tileSize && y < animal.y) {
				return animal;
			}
		}
		return null;
	}

	/**
	 * Acts on the tile (a tap: on the animal under it first): an animal opens its menu; a plot
	 * tapped takes the cursor (SelectPlotAction) or the item waiting for a target (MoveItemTask); from the
	 * cursor, it gets that item (SetTargetAction), else the cursor (CenterTargetAction).
	 */
	private void act(int col, int row, Unit animal, boolean tap) {
		GameData view = GameData.getInstance();
		if (animal == null) {
			animal = animalAt(col * World.tileSize + World.tileSize / 2, row * World.tileSize + World.tileSize);
		}
		if (animal != null && view.mode != 4) {
			World.selected = animal;
			Vector items = new Vector();
			items.addElement(new MenuItem3(Strings2.farmLabels[0], new EatFoodAction(view, animal)));
			items.addElement(new MenuItem3(Strings2.farmLabels[1], new CureDiarrheaAction(view, animal)));
			items.addElement(new MenuItem3(Strings2.farmLabels[2], new UseMedicineAction(view, animal)));
			items.addElement(new MenuItem3(Strings2.farmLabels[3], new UseTonicAction(view, animal)));
			items.addElement(new MenuItem3(Strings2.farmLabels[4], ITEMS, this));
			items.addElement(StatusReporterAlt.backItem);
			StatusReporterAlt.showMenu(Strings2.farmLabels[5], items);
			return;
		}
		Vector plots = GameData.plots;
		for (int i = 0; i < plots.size(); i++) {
			PlayerSlot plot = (PlayerSlot) plots.elementAt(i);
			if (plot.x / World.tileSize == col && plot.y / World.tileSize == row) {
				if (tap) {
					if (view.mode == 4) {
						new MoveItemTask(view, plot).show();
					} else {
						new SelectPlotAction(view, plot).show();
					}
				} else if (view.mode == 4) {
					new SetTargetAction(view, plot).show();
				} else {
					new CenterTargetAction(view, plot).show();
				}
			}
		}
	}

	public void drawContents(Graphics g) {
		int tile = World.tileSize * Entity.scale;
		g.setColor(0x6FA84F);
		g.fillRect(0, 0, StatusReporterAlt.screenWidth, StatusReporterAlt.height);
		Vector plots = GameData.plots;
		for (int i = 0; i < plots.size(); i++) {
			PlayerSlot plot = (PlayerSlot) plots.elementAt(i);
			g.setColor(plot.stage == 0 ? 0x8B5A2B : plot.frame == 5 ? 0xE0C040 : 0x4C8C2C);
			g.fillRect(plot.x / World.tileSize * tile + 1, plot.y / World.tileSize * tile + 1, tile - 2, tile - 2);
		}
		Vector objects = GameData.objects;
		for (int i = 0; i < objects.size(); i++) {
			((TimedObject) objects.elementAt(i)).paint(g);
		}
		Vector animals = GameData.animals;
		for (int i = 0; i < animals.size(); i++) {
			((Unit) animals.elementAt(i)).paint(g);
		}
		g.setColor(GameData.getInstance().mode == 4 ? 0xFF0000 : 0xFFFFFF);
		g.drawRect(GameData.cursor.col * tile, GameData.cursor.row * tile, tile - 1, tile - 1);
		if (GameData.getInstance().screen == 10) {
			StatusReporterAlt.font.drawString(g, Strings2.noTitle, StatusReporterAlt.screenCenterX, StatusReporterAlt.height / 2, 2);
		}
		for (int i = 0; i < toolbar.length; i++) {
			StatusReporterAlt.frameRenderer.drawFrame(g, toolbarX(i), toolbarY(), CELL, CELL, 0);
			toolbar[i].draw(g, toolbarX(i) + CELL / 2, toolbarY() + CELL / 2);
		}
		super.drawContents(g);
	}
}
