package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameApp;
import main.StatusReporterAlt;

/**
 * Copy B's area scene: the place the player stands in, with the other players there and the
 * objects (MapObject2) of the area, under the camera (Camera), on the map of World. It is the
 * screen under the action grid (ActionGrid's background): the FIRE key and the left soft key open the grid
 * (ShowMenuAction2); the right soft key opens its menu: the game's main menu, the departure by
 * the vehicle (the banner InputState, phase -1, whose EVENT 8 the server answers with the world
 * map), and the help pages (GameLogic.openPages). The player arrives by the
 * vehicle too (phase 1). The direction keys walk the player a
 * tile at a time over open ground; a tap selects the object or player under it. The server fills
 * it with the AREA answer (Engine, then enter). The tiles' art is missing: the ground is a plain
 * fill. Over the area the weather of the answer falls (WeatherEffect, with the short effects of
 * World.effects), and the pets (Chaser) follow their owners; flakes (SnowSwarm) circle each object
 * to interact with, and a mark (MovingMarker) falls onto what is selected. Twin: AreaScene (copy A).
 */
public final class AreaScene2 extends BaseScreen {
	private static AreaScene2 instance;
	/** Tile code of open ground, where the player may walk. */
	private static final int GROUND = 80;
	/** Side of a map tile, before scaling. */
	private static final int TILE = 24;
	/** The kinds of the scene's menu and of its departure entry. */
	private static final int MENU = 0;
	private static final int LEAVE = 1;
	private static final int HELP = 2;
	private static final int DECORATE = 3;

	/** The area shown, an index into Strings2.phaseNames (-1: the player's own place). */
	public int area;
	/** The other players in the area (OwnerUnit); the AREA answer puts new lists in place. */
	public Vector players = new Vector();
	/** The objects of the area (MapObject2); state 5 is one to interact with. */
	public Vector objects = new Vector();
	/** The vehicle's banner, of the last arrival or departure. */
	public InputState banner = new InputState();
	/** The weather's type of the AREA answer, and its weather, made when the area shows. */
	public byte weatherType = -1;
	public WeatherEffect weather = new WeatherEffect((byte) -1);
	/** The pets of the players in the area, the player's own among them (Chaser). */
	public Vector pets = new Vector();
	/** The flakes over the objects to interact with (SnowSwarm). */
	public Vector swarms = new Vector();
	/** The selection's mark (MovingMarker's actor, in World.effects), or null. */
	public Actor2 marker;

	private AreaScene2() {
		// The pets' shadows' art is missing: blank placeholders.
		Chaser.images[0] = Image.createImage(1, 1);
		Chaser.images[1] = Image.createImage(1, 1);
	}

	public static AreaScene2 getInstance() {
		if (instance == null) {
			instance = new AreaScene2();
		}
		return instance;
	}

	/** Shows a new area, over what the last one left on the screen: the player, standing, arrives there by the vehicle. */
	public void enter() {
		StatusReporterAlt.refresh();
		InputState.inputLocked = false;
		GameApp.player.setMode((byte) 0);
		Camera.getInstance().setPosition(GameApp.player.x * Entity.scale, GameApp.player.y * Entity.scale);
		InputState.target = new Reward(GameApp.player.x, GameApp.player.y);
		weather = new WeatherEffect(weatherType);
		World.effects.removeAllElements();
		swarms = new Vector();
		for (int i = 0; i < objects.size(); i++) {
			MapObject2 object = (MapObject2) objects.elementAt(i);
			if (object.state == 5) {
				swarms.addElement(new SnowSwarm(object.x + TILE / 2, object.y));
			}
		}
		banner = new InputState();
		banner.start((byte) 1);
		activate();
	}

	public void activate() {
		super.activate();
		super.leftMenu = new MenuItem3(Strings2.actionsLabel, new ShowMenuAction2());
		super.rightMenu = new MenuItem3(Strings2.ROOT_TITLE, MENU);
	}

	/** The scene's menu: the game's main menu, the departure and the help pages. */
	public void onCommand(int kind, int param) {
		if (kind == MENU) {
			Vector items = new Vector();
			items.addElement(GameLogic.getInstance().backItem);
			items.addElement(new MenuItem3(Strings2.leaveLabel, LEAVE, this));
			items.addElement(new MenuItem3(Strings2.helpLabel, HELP, this));
			if (area == -1) {
				items.addElement(new MenuItem3(Strings2.homeLabels[0], DECORATE, this));
			}
			items.addElement(StatusReporterAlt.backItem);
			StatusReporterAlt.showMenu(Strings2.ROOT_TITLE, items);
		}
	}

	/**
	 * A FISH answer for the player of the id (the own or another in the area): phase 0 casts his
	 * line from the rod; 1, a bite, hooks the item and reels the line in; 2 brings it in with the
	 * item, the catch.
	 */
	public void fish(int id, int item, byte phase) {
		OwnerUnit player = id == GameApp.player.id ? GameApp.player : null;
		for (int i = 0; i < players.size(); i++) {
			if (((OwnerUnit) players.elementAt(i)).id == id) {
				player = (OwnerUnit) players.elementAt(i);
			}
		}
		if (player == null) {
			return;
		}
		if (phase == 0) {
			RopeSwing rope = new RopeSwing();
			rope.attach(player);
			player.rope = rope;
		} else if (player.rope != null) {
			player.rope.hookedItemId = item;
			player.rope.pulling = true;
			player.rope.released = phase == 2;
			// The own catch ends the fishing mode (13) that the cast set.
			if (phase == 2 && player == GameApp.player) {
				GameLogic.setMode((byte) 0);
			}
		}
	}

	/** The departure: the vehicle takes the player away; or the help pages. */
	public void execute(int kind) {
		if (kind == HELP) {
			GameLogic.openPages();
			return;
		}
		if (kind == DECORATE) {
			HomeBoard.getInstance().open();
			return;
		}
		InputState.target = new Reward(GameApp.player.x, GameApp.player.y);
		banner.start((byte) -1);
	}

	public void update() {
		GameApp.player.tick();
		for (int i = 0; i <= players.size(); i++) {
			OwnerUnit player = i < players.size() ? (OwnerUnit) players.elementAt(i) : GameApp.player;
			if (player.rope != null) {
				player.rope.update();
			}
		}
		weather.step();
		for (int i = World.effects.size() - 1; i >= 0; i--) {
			((Actor2) World.effects.elementAt(i)).update();
		}
		for (int i = 0; i < pets.size(); i++) {
			((Chaser) pets.elementAt(i)).update();
		}
		for (int i = 0; i < swarms.size(); i++) {
			((SnowSwarm) swarms.elementAt(i)).update();
		}
		if (InputState.inputLocked) {
			banner.update();
		}
		Camera.getInstance().update(GameApp.player.x * Entity.scale, GameApp.player.y * Entity.scale);
	}

	public void handleInput() {
		super.handleInput();
		if (InputState.inputLocked) {
			return;
		}
		if (StatusReporterAlt.isKeyPressed(5)) {
			GameLogic.showMenu();
		} else if (StatusReporterAlt.isKeyPressed(2)) {
			walk(0, -TILE);
		} else if (StatusReporterAlt.isKeyPressed(8)) {
			walk(0, TILE);
		} else if (StatusReporterAlt.isKeyPressed(4)) {
			walk(-TILE, 0);
		} else if (StatusReporterAlt.isKeyPressed(6)) {
			walk(TILE, 0);
		}
		if (StatusReporterAlt.tapped) {
			select(StatusReporterAlt.pointerX + Camera.getInstance().x, StatusReporterAlt.pointerY + Camera.getInstance().y);
		}
	}

	/** Steps the player by dx, dy map pixels, facing that way, where the ground is open. */
	private static void walk(int dx, int dy) {
		OwnerUnit player = GameApp.player;
		if (dx != 0) {
			player.transform = (byte) (dx < 0 ? RoomInfo.flipTransform : 0);
		}
		if (World.tileAt(player.x + dx, player.y + dy) == GROUND) {
			player.moveTo(player.x + dx, player.y + dy);
		}
	}

	/** Selects the object or player (another, or the player himself: his card) whose tile holds the point (screen pixels of the map). */
	private void select(int px, int py) {
		Vector objects = this.objects;
		Vector players = this.players;
		int size = TILE * Entity.scale;
		World.selected = null;
		GameLogic.selectedUnit = null;
		for (int i = 0; i <= objects.size() + players.size(); i++) {
			Entity actor = i < objects.size() + players.size()
					? (Entity) (i < objects.size() ? objects.elementAt(i) : players.elementAt(i - objects.size())) : GameApp.player;
			if (px / size == actor.x * Entity.scale / size && py / size == actor.y * Entity.scale / size) {
				World.selected = actor;
				if (actor instanceof OwnerUnit) {
					GameLogic.selectedUnit = (OwnerUnit) actor;
					GameLogic.currentPlayer = GameLogic.selectedUnit;
				}
			}
		}
		// The mark falls from two tiles above what is selected to half a tile above it.
		World.effects.removeElement(marker);
		marker = null;
		if (World.selected != null) {
			marker = new Actor2(World.selected.x + TILE / 2, World.selected.y - 2 * TILE);
			marker.limit = World.selected.y - TILE / 2;
			marker.length = marker.depth = 3 * Entity.scale;
			marker.renderer = new MovingMarker(marker);
			World.effects.addElement(marker);
		}
	}

	public void drawContents(Graphics g) {
		Vector objects = this.objects;
		Vector players = this.players;
		Camera camera = Camera.getInstance();
		g.setColor(0x6FA84F);
		g.fillRect(0, 0, StatusReporterAlt.screenWidth, StatusReporterAlt.height);
		g.translate(-camera.x, -camera.y);
		for (int i = 0; i < objects.size(); i++) {
			((MapObject2) objects.elementAt(i)).paint(g);
		}
		for (int i = 0; i < swarms.size(); i++) {
			((SnowSwarm) swarms.elementAt(i)).draw(g);
		}
		for (int i = 0; i < pets.size(); i++) {
			((Chaser) pets.elementAt(i)).paint(g);
		}
		for (int i = 0; i <= players.size(); i++) {
			OwnerUnit player = i < players.size() ? (OwnerUnit) players.elementAt(i) : GameApp.player;
			int x = player.x * Entity.scale;
			int y = player.y * Entity.scale;
			player.draw(g, x, y);
			if (player.rope != null) {
				player.rope.paint(g);
			}
			StatusReporterAlt.smallFont.drawString(g, player.name, x, y - TILE * Entity.scale, 2);
		}
		weather.render(g);
		for (int i = 0; i < World.effects.size(); i++) {
			((Actor2) World.effects.elementAt(i)).paint(g);
		}
		weather.renderOverlay(g);
		if (InputState.inputLocked) {
			banner.paint(g);
		}
		StatusReporterAlt.resetGraphics(g);
		if (area >= 0) {
			StatusReporterAlt.smallFont.drawString(g, Strings2.phaseNames[area], StatusReporterAlt.screenCenterX, 2, 2);
		}
		super.drawContents(g);
	}
}
