/*
 * Scrolls a banner image leftward across the view while the player is held, then hands control
 * back. start places the banner 300 units right of target, sets the player to mode -1 and makes
 * the camera follow. Each update moves the banner left by shake. shake first decays to zero, then
 * grows again once direction has reversed. At zero the player is moved to the banner's x and the
 * target's y, returned to mode 0 and freed, and a tutorial dialog may open. direction, phase,
 * active and finished are static, so every instance shares them.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameCore;
import main.GameMidlet;

import multime.MultiME;

public final class BannerAnimation {

	private int x;
	private int y;
	private int shake;
	private int timer;
	private int accumulator;
	private static byte direction;
	private static byte phase;
	public static Selection target;
	public static boolean active;
	private static boolean finished;
	private Image image;

	static {
		MultiME.classLoaded("iz");
		active = false;
		finished = false;
	}

	public final void start(byte newPhase) {
		// A second start is ignored while one is active, and the mode -1 that start itself sets
		// also blocks it.
		if(active || GameMidlet.player.mode == -1) return;
		Assets.useGroup(Strings.GROUP_OBJECTS);
		image = Assets.loadImage("839");
		Assets.release();
		phase = newPhase;
		if(newPhase == 1) Camera2.getInstance().targetX = Camera2.getInstance().x = target.x * GameView.scale - GameCore.viewOffset - 300;
		y = Config.tileWidth * Config.tileHeight + (GameCore.shaking != 0 ? GameCore.shakeOffset : 0) / GameView.scale + 20 * GameView.scale;
		x = target.x + 300;
		timer = 15;
		shake = 15;
		accumulator = 0;
		direction = 1;
		active = true;
		GameMidlet.player.setMode((byte) -1);
		Camera2.following = true;
		finished = false;
		if(phase == 1) GameMidlet.player.busy = true;
	}

	public final void update() {
		if((direction == 1 && phase == 1) || (direction == -1 && phase == -1))
			if(phase == -1 && !finished) {
				Network.getInstance().sendEvent(8);
				GameMidlet.player.busy = true;
				finished = true;
			}
		x -= shake;
		// With timer 15 and shake 15, each frame adds |15 - 7| = 8, so shake drops by one every
		// third frame.
		accumulator += MathUtil.abs(timer - (shake / 2));
		if(accumulator >= 20) {
			accumulator = 0;
			shake -= direction;
			if(shake == 0) {
				direction = -1;
				timer = 8;
				GameMidlet.player.moveTo(x, target.y);
				GameMidlet.player.setMode((byte) 0);
				Camera2.following = false;
				GameMidlet.player.busy = false;
				// A tutorial dialog follows only when asked for, and only for level 9, for level 25, or for
				// level 13 while Dialog.count is below 8.
				if(GameCore.showTutorial)
					if(Config.levelId == 9) {
						GameCore.dialog = new Dialog();
						GameCore.dialog.showStart();
					} else
						if(Config.levelId == 25) {
							GameCore.dialog = new Dialog();
							GameCore.dialog.showLevel(HelpText.instance);
						} else
							if(Config.levelId == 13 &&
											Dialog.count < 8) {
								GameCore.dialog = new Dialog();
								GameCore.dialog.showEnd();
							}
			}
		}
		// the banner has scrolled out of view
		if((x + 58) * GameView.scale < Camera2.getInstance().targetX) {
			active = false;
			// In phase -1 the game menu closes once the banner has left the view.
			if(phase == -1) GameCore.closeMenu();
		}
	}

	public final void paint(Graphics g) {
		int ti = 0;
		// While shake exceeds 1, the image sits one unit lower for three frames out of every six,
		// giving a bob.
		if(shake > 1) ti = GameCore.frameCount % 6 < 3 ? 1 : 0;
		g.drawImage(image, x * GameView.scale, (y + ti) * GameView.scale - image.getHeight(), 17);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("iz");
		active = false;
		finished = false;
	}

	public static void staticSuperCleaningRoutine() {
		direction = 0;
		phase = 0;
		target = null;
		active = false;
		finished = false;
	}
	
}
