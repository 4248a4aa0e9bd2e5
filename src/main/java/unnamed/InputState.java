package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameApp;
import main.StatusReporterAlt;

import multime.MultiME;

/**
 * Copy B's vehicle banner (twin of copy A's BannerAnimation; copy B's files call it InputState):
 * the vehicle that brings the player into an area (phase 1) or takes it away (phase -1, whose
 * EVENT 8 the server answers). While it crosses the screen inputLocked (A's active) is set, which
 * holds the action grid's keys (ActionGrid) and the area scene's (AreaScene2).
 */
public final class InputState {

	private int x;
	private int y;
	private int shake;
	private int timer;
	private int accumulator;
	private static byte direction;
	private static byte phase;
	public static Reward target;
	public static boolean inputLocked;
	private static boolean finished;
	private Image image;

	static {
		MultiME.classLoaded("vj");
		inputLocked = false;
		finished = false;
	}

	/**
	 * Refused while active or while player mode is -1. Starting sets mode -1, so it stays blocked
	 * until shake reaches 0.
	 */
	public final void start(byte newPhase) {
		if(inputLocked || GameApp.player.mode == -1) return;
		ResourceLoader.open(Strings2.GROUP_OBJECTS);
		image = ResourceLoader.loadImage("839");
		ResourceLoader.close();
		phase = newPhase;
		// Phase 1 snaps both camera target and current position to 300 units left of the target's
		// scaled x.
		if(newPhase == 1) Camera.getInstance().targetX = Camera.getInstance().x = target.x * UiConstants.scale - StatusReporterAlt.viewOffset - 300;
		y = World.tileWidth * World.tileHeight + (StatusReporterAlt.shaking != 0 ? StatusReporterAlt.shakeOffset : 0) / UiConstants.scale + 20 * UiConstants.scale;
		// The banner starts 300 units right of the target and moves left by shake on each update.
		x = target.x + 300;
		timer = 15;
		shake = 15;
		accumulator = 0;
		direction = 1;
		inputLocked = true;
		GameApp.player.setMode((byte) -1);
		Camera.following = true;
		finished = false;
		if(phase == 1) GameApp.player.busy = true;
	}

	public final void update() {
		// Only phase -1 sends event 8, and only once per start, since start resets finished.
		if((direction == 1 && phase == 1) || (direction == -1 && phase == -1))
			if(phase == -1 && !finished) {
				Engine.getInstance().sendEvent(8);
				GameApp.player.busy = true;
				finished = true;
			}
		x -= shake;
		// Each time accumulator reaches 20, shake drops by direction, going 15, 14 and so on. At 0
		// the direction flips to -1, so shake grows again.
		accumulator += RandomUtil.abs(timer - (shake / 2));
		if(accumulator >= 20) {
			accumulator = 0;
			shake -= direction;
			if(shake == 0) {
				direction = -1;
				timer = 8;
				GameApp.player.moveTo(x, target.y);
				GameApp.player.setMode((byte) 0);
				Camera.following = false;
				GameApp.player.busy = false;
				// A tutorial dialog follows only when asked for, and only for level 9, for level 25, or for
				// level 13 while Dialog2.count is below 8.
				if(StatusReporterAlt.showTutorial)
					if(World.levelId == 9) {
						StatusReporterAlt.dialog = new Dialog2();
						StatusReporterAlt.dialog.showStart();
					} else
						if(World.levelId == 25) {
							StatusReporterAlt.dialog = new Dialog2();
							StatusReporterAlt.dialog.showLevel(GameLogic.instance);
						} else
							if(World.levelId == 13 &&
											Dialog2.count < 8) {
								StatusReporterAlt.dialog = new Dialog2();
								StatusReporterAlt.dialog.showEnd();
							}
			}
		}
		// the banner has scrolled out of view
		if((x + 58) * UiConstants.scale < Camera.getInstance().targetX) {
			inputLocked = false;
			if(phase == -1) StatusReporterAlt.closeMenu();
		}
	}

	public final void paint(Graphics g) {
		int ti = 0;
		// While shake is above 1, the banner bobs one unit: three frames down, then three up.
		if(shake > 1) ti = StatusReporterAlt.tick % 6 < 3 ? 1 : 0;
		g.drawImage(image, x * UiConstants.scale, (y + ti) * UiConstants.scale - image.getHeight(), 17);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("vj");
		inputLocked = false;
		finished = false;
	}

	public static void staticSuperCleaningRoutine() {
		direction = 0;
		phase = 0;
		target = null;
		inputLocked = false;
		finished = false;
	}
	
}
