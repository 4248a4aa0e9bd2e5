package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameCore;
import main.GameMidlet;

/**
 * Copy A's area scene: the place the player stands in, with the other players there and the
 * objects (MapObject) of the area, under the camera (Camera2), on the map of Config. It is the
 * screen under the action grid (ListScreen's background): the FIRE key and the left soft key open
 * the grid (RefreshAction6); the right soft key opens its menu: the game's main menu, the
 * departure by the vehicle (the banner, phase -1, whose EVENT 8 the server answers with the world
 * map), the help pages (HelpText.openPages) and, in the own place, the home editor (ScreenManager). The player arrives by the
 * vehicle too (phase 1). The direction keys walk the player a
 * tile at a time over open ground; a tap selects the object or player under it. The server fills
 * it with the AREA answer (Network, then enter). The tiles' art is missing: the ground is a plain
 * fill. Over the area the weather of the answer falls (WeatherEffect2, with the short effects of
 * Config.effects), and the pets (Sprite2) follow their owners; waves (WaveEffect) circle each object
 * to interact with, and a mark (MovingMarker2) falls onto what is selected. Twin: AreaScene2 (copy B).
 */
public final class AreaScene extends Screen2 {
	private static AreaScene instance;
	/** Tile code of open ground, where the player may walk. */
	private static final int GROUND = 80;
	/** Side of a map tile, before scaling. */
	private static final int TILE = 24;
	/** The values of the scene's menu and of its departure entry. */
	private static final int MENU = 0;
	private static final int LEAVE = 1;
	private static final int HELP = 2;
	private static final int DECORATE = 3;

	/** The area shown, an index into Strings.areaNames (-1: the player's own place). */
	public int area;
	/** The other players in the area (UnitCard); the AREA answer puts new lists in place. */
	public Vector players = new Vector();
	/** The objects of the area (MapObject); state 5 is one to interact with. */
	public Vector objects = new Vector();
	/** The vehicle's banner, of the last arrival or departure. */
	public BannerAnimation banner = new BannerAnimation();
	/** The weather's type of the AREA answer, and its weather, made when the area shows. */
	public byte weatherType = -1;
	public WeatherEffect2 weather = new WeatherEffect2((byte) -1);
	/** The pets of the players in the area, the player's own among them (Sprite2). */
	public Vector pets = new Vector();
	/** The waves over the objects to interact with (WaveEffect). */
	public Vector waves = new Vector();
	/** The selection's mark (MovingMarker2's actor, in Config.effects), or null. */
	public Pickup marker;

	private AreaScene() {
		// The pets' shadows' art is missing: blank placeholders.
		Sprite2.frameImages[0] = Image.createImage(1, 1);
		Sprite2.frameImages[1] = Image.createImage(1, 1);
	}

	public static AreaScene getInstance() {
		if (instance == null) {
			instance = new AreaScene();
		}
		return instance;
	}

	/** Shows a new area, over what the last one left on the screen: the player, standing, arrives there by the vehicle. */
	public void enter() {
		GameCore.resetState();
		BannerAnimation.active = false;
		GameMidlet.player.setMode((byte) 0);
		Camera2.getInstance().setPosition(GameMidlet.player.x * Actor.unitSize, GameMidlet.player.y * Actor.unitSize);
		BannerAnimation.target = new Selection(GameMidlet.player.x, GameMidlet.player.y);
		weather = new WeatherEffect2(weatherType);
		Config.effects.removeAllElements();
		waves = new Vector();
		for (int i = 0; i < objects.size(); i++) {
			MapObject object = (MapObject) objects.elementAt(i);
			if (object.state == 5) {
				waves.addElement(new WaveEffect(object.x + TILE / 2, object.y));
			}
		}
		banner = new BannerAnimation();
		banner.start((byte) 1);
		onEnter();
	}

	public void onEnter() {
		super.onEnter();
		super.activeMenu = new MenuItem(Strings.actionsLabel, new RefreshAction6());
		super.menu = new MenuItem(Strings.ROOT_TITLE, MENU);
	}

	/** The scene's menu: the game's main menu, the departure and the help pages. */
	public void handleEvent(int value, int param) {
		if (value == MENU) {
			Vector items = new Vector();
			items.addElement(HelpText.getInstance().backItem);
			items.addElement(new MenuItem(Strings.leaveLabel, LEAVE, this));
			items.addElement(new MenuItem(Strings.helpLabel, HELP, this));
			if (area == -1) {
				items.addElement(new MenuItem(Strings.homeLabels[0], DECORATE, this));
			}
			items.addElement(GameCore.backItem);
			GameCore.showMenu(Strings.ROOT_TITLE, items);
		}
	}

	/**
	 * A FISH answer for the player of the id (the own or another in the area): phase 0 casts his
	 * line from the rod; 1, a bite, hooks the item and reels the line in; 2 brings it in with the
	 * item, the catch.
	 */
	public void fish(int id, int item, byte phase) {
		UnitCard player = id == GameMidlet.player.id ? GameMidlet.player : null;
		for (int i = 0; i < players.size(); i++) {
			if (((UnitCard) players.elementAt(i)).id == id) {
				player = (UnitCard) players.elementAt(i);
			}
		}
		if (player == null) {
			return;
		}
		if (phase == 0) {
			FishingLine rope = new FishingLine();
			rope.attach(player);
			player.rope = rope;
		} else if (player.rope != null) {
			player.rope.hookedItemId = item;
			player.rope.pulling = true;
			player.rope.released = phase == 2;
			// The own catch ends the fishing mode (13) that the cast set.
			if (phase == 2 && player == GameMidlet.player) {
				HelpText.setMode((byte) 0);
			}
		}
	}

	/** The departure: the vehicle takes the player away; or the help pages. */
	public void onDialogChoice(int value) {
		if (value == HELP) {
			HelpText.openPages();
			return;
		}
		if (value == DECORATE) {
			ScreenManager.getInstance().open();
			return;
		}
		BannerAnimation.target = new Selection(GameMidlet.player.x, GameMidlet.player.y);
		banner.start((byte) -1);
	}

	public void update() {
		GameMidlet.player.tick();
		for (int i = 0; i <= players.size(); i++) {
			UnitCard player = i < players.size() ? (UnitCard) players.elementAt(i) : GameMidlet.player;
			if (player.rope != null) {
				player.rope.update();
			}
		}
		weather.step();
		for (int i = Config.effects.size() - 1; i >= 0; i--) {
			((Pickup) Config.effects.elementAt(i)).update();
		}
		for (int i = 0; i < pets.size(); i++) {
			((Sprite2) pets.elementAt(i)).update();
		}
		for (int i = 0; i < waves.size(); i++) {
			((WaveEffect) waves.elementAt(i)).update();
		}
		if (BannerAnimation.active) {
			banner.update();
		}
		Camera2.getInstance().update(GameMidlet.player.x * Actor.unitSize, GameMidlet.player.y * Actor.unitSize);
	}

	public void updateInput() {
		super.updateInput();
		if (BannerAnimation.active) {
			return;
		}
		if (GameCore.isKeyPressed(5)) {
			HelpText.show();
		} else if (GameCore.isKeyPressed(2)) {
			walk(0, -TILE);
		} else if (GameCore.isKeyPressed(8)) {
			walk(0, TILE);
		} else if (GameCore.isKeyPressed(4)) {
			walk(-TILE, 0);
		} else if (GameCore.isKeyPressed(6)) {
			walk(TILE, 0);
		}
		if (GameCore.pointerPressed) {
			select(GameCore.pointerX + Camera2.getInstance().x, GameCore.pointerY + Camera2.getInstance().y);
		}
	}

	/** Steps the player by dx, dy map pixels, facing that way, where the ground is open. */
	private static void walk(int dx, int dy) {
		UnitCard player = GameMidlet.player;
		if (dx != 0) {
			player.facing = (byte) (dx < 0 ? Alignment.flipTransform : 0);
		}
		if (Config.tileAt(player.x + dx, player.y + dy) == GROUND) {
			player.moveTo(player.x + dx, player.y + dy);
		}
	}

	/** Selects the object or player (another, or the player himself: his card) whose tile holds the point (screen pixels of the map). */
	private void select(int px, int py) {
		Vector objects = this.objects;
		Vector players = this.players;
		int size = TILE * Actor.unitSize;
		Config.selected = null;
		HelpText.selectedUnit = null;
		for (int i = 0; i <= objects.size() + players.size(); i++) {
			Actor actor = i < objects.size() + players.size()
					? (Actor) (i < objects.size() ? objects.elementAt(i) : players.elementAt(i - objects.size())) : GameMidlet.player;
			if (px / size == actor.x * Actor.unitSize / size && py / size == actor.y * Actor.unitSize / size) {
				Config.selected = actor;
				if (actor instanceof UnitCard) {
					HelpText.selectedUnit = (UnitCard) actor;
					HelpText.current = HelpText.selectedUnit;
				}
			}
		}
		// The mark falls from two tiles above what is selected to half a tile above it.
		Config.effects.removeElement(marker);
		marker = null;
		if (Config.selected != null) {
			marker = new Pickup(Config.selected.x + TILE / 2, Config.selected.y - 2 * TILE);
			marker.timer = Config.selected.y - TILE / 2;
			marker.cellX = marker.height = 3 * Actor.unitSize;
			marker.view = new MovingMarker2(marker);
			Config.effects.addElement(marker);
		}
	}

	public void paint(Graphics g) {
		Vector objects = this.objects;
		Vector players = this.players;
		Camera2 camera = Camera2.getInstance();
		g.setColor(0x6FA84F);
		g.fillRect(0, 0, GameCore.width, GameCore.height);
		g.translate(-camera.x, -camera.y);
		for (int i = 0; i < objects.size(); i++) {
			((MapObject) objects.elementAt(i)).render(g);
		}
		for (int i = 0; i < waves.size(); i++) {
			((WaveEffect) waves.elementAt(i)).paint(g);
		}
		for (int i = 0; i < pets.size(); i++) {
			((Sprite2) pets.elementAt(i)).render(g);
		}
		for (int i = 0; i <= players.size(); i++) {
			UnitCard player = i < players.size() ? (UnitCard) players.elementAt(i) : GameMidlet.player;
			int x = player.x * Actor.unitSize;
			int y = player.y * Actor.unitSize;
			player.draw(g, x, y);
			if (player.rope != null) {
				player.rope.paint(g);
			}
			GameCore.textFont.drawText(g, player.name, x, y - TILE * Actor.unitSize, 2);
		}
		weather.render(g);
		for (int i = 0; i < Config.effects.size(); i++) {
			((Pickup) Config.effects.elementAt(i)).render(g);
		}
		weather.renderOverlay(g);
		if (BannerAnimation.active) {
			banner.paint(g);
		}
		GameCore.drawHud(g);
		if (area >= 0) {
			GameCore.textFont.drawText(g, Strings.areaNames[area], GameCore.screenCenterX, 2, 2);
		}
		super.paint(g);
	}
}
