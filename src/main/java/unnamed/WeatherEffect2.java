package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCore;
import multime.MultiME;

/**
 * Copy A's weather (twin of copy B's WeatherEffect, written from it): particles of types 0 to 3.
 * Particle positions are kept in tenths of a pixel and divided by 10 when drawn. Unknown types get
 * no particles.
 */
public final class WeatherEffect2 extends SceneEffect {
	static {
		MultiME.classLoaded("ed");
	}

	/**
	 * Sheets are loaded once and shared by every instance until staticSuperCleaningRoutine drops
	 * them.
	 */
	private static FrameSheet cobayImage;
	private static FrameSheet fldImage;
	private static FrameSheet tuyetImage;
	private static FrameSheet particleImage;
	private byte type = 0;
	private int count = 0;
	private Vector particles = new Vector();

	public final void update() {
		super.update();
	}

	public WeatherEffect2(byte type) {
		this.type = type;
		this.count = 0;
		switch (this.type) {
			case 0 :
				// For a 240x320 screen: 120 * 160 / 1000 = 19, plus 50 gives 69 particles.
				this.count = GameCore.width / 2 * (GameCore.height / 2) / 1000 + 50;
				break;
			case 1 :
				this.count = 10;
				if (cobayImage == null) {
					Assets.useGroup(Strings.GROUP_EFFECTS);
					cobayImage = FrameSheet.load("cobay",
							16 * GameView.scale,
							10 * GameView.scale);
					Assets.release();
				}
				break;
			case 2 :
				// For a 240x320 screen: 76800 / 2000 = 38 particles.
				this.count = GameCore.width * GameCore.height / 2000;
				if (fldImage == null) {
					Assets.useGroup(Strings.GROUP_EFFECTS);
					fldImage = FrameSheet.load("flD",
							7 * GameView.scale,
							4 * GameView.scale);
					Assets.release();
				}

				// particleImage is static, so it holds the sheet of the last type 2 or type 3
				// effect built.
				particleImage = fldImage;

				for (int index = 0; index < this.count; ++index) {
					// Particles spread over twice the screen size, with height 1 to 3. A timer of
					// -1 or 1 sets the horizontal direction.
					Pickup particle;
					(particle = new Pickup((
							Camera2.getInstance().x - GameCore.iconGap +
									MathUtil.random(GameCore.width << 1)) * 10,
							(Camera2.getInstance().y + GameCore.height -
									MathUtil.random(GameCore.height << 1)) * 10)).cellX = 1;
					particle.height = 1 + MathUtil.randomInt(3);
					particle.timer = MathUtil.randomInt(2);
					if (particle.timer == 0) {
						particle.timer = -1;
					}

					this.particles.addElement(particle);
				}

				// Returning skips the shared spawn loop below, which types 0, 1 and 3 use.
				return;
			case 3 :
				this.count = GameCore.width * GameCore.height / 1000;
				if (tuyetImage == null) {
					Assets.useGroup(Strings.GROUP_EFFECTS);
					tuyetImage = FrameSheet.load("tuyet",
							5 * GameView.scale,
							5 * GameView.scale);
					Assets.release();
				}

				particleImage = tuyetImage;
				break;
			default :
				break;
		}

		// Positions lie on a 5-pixel grid starting 20 pixels left of the camera. Type 3 height is 0
		// to 2, others 0 to 3. timer is 16, 20 or 24, and a random start frame desynchronises the
		// animations.
		for (int index = 0; index < this.count; ++index) {
			Pickup particle;
			(particle = new Pickup((
					Camera2.getInstance().x - 20 +
							MathUtil.randomInt((GameCore.width + 40) / 5) * 5) * 10,
					(Camera2.getInstance().y -
							20 +
							MathUtil.randomInt(GameCore.height / 5) * 5) *
							10)).height =

					this.type == 3 ? MathUtil.randomInt(3) : MathUtil.randomInt(4);
			particle.timer = 16 + (MathUtil.randomInt(3) << 2);
			particle.cellY = MathUtil.randomRange(-1, 1);
			particle.frame = MathUtil.randomInt(particle.timer);
			this.particles.addElement(particle);
		}

	}

	public final void render(Graphics g) {
		// Translating by the camera lets particles be drawn in world coordinates.
		GameCore.drawHud(g);
		g.translate(-Camera2.getInstance().x, -
				Camera2.getInstance().y);
		switch (this.type) {
			case 0 :
				g.setColor(14540253);

				for (int index = 0; index < this.count; ++index) {
					Pickup particle = (Pickup) this.particles
							.elementAt(index);
					// Parallax offset is camX*(2-height)*20/120. At camX 120, height 0 shifts 40,
					// height 2 shifts 0 and height 3 shifts -20.
					g.fillRect(Camera2.getInstance().x *
							((2 - particle.height) * 20) / 120 + particle.x / 10,
							particle.y / 10, 1, particle.height + 1);
				}

				return;
			case 1 :
				for (int index = 0; index < this.count; ++index) {
					Pickup particle = (Pickup) this.particles
							.elementAt(index);
					// frame/(timer/4) picks animation column 0 to 3. For example, timer 16 with
					// frame 13 gives column 3.
					cobayImage.drawFrameClipped(particle.frame /
									(particle.timer / 4),
							particle.x / 10, particle.y / 10, 0, 3, g);
				}
				return;
			case 2 :
				for (int index = 0; index < this.count; ++index) {
					Pickup particle = (Pickup) this.particles
							.elementAt(index);
					int offset = Camera2.getInstance().x *
							((2 - particle.height) * 20) / 120;

					// Row 0 is for left-moving particles (timer -1), row 1 for right-moving ones.
					particleImage.drawFrame(particle.timer == -1 ?
									0 :
									1, offset + particle.x /
											10,
							particle.y / 10, 0, g);
				}

				return;
			case 3 :
				for (int index = 0; index < this.count; ++index) {
					Pickup particle;
					// Depth 0 is skipped here and drawn by renderOverlay on top. Depths 1 and 2
					// use rows 1 and 0.
					if ((particle = (Pickup) this.particles
							.elementAt(index)).height > 0) {
						int offset = Camera2.getInstance().x * ((2 - particle.height) * 20) / 120;

						particleImage.drawFrame(2 - particle.height, offset +
										particle.x / 10,
								particle.y / 10, 0, g);
					}
				}
			default :
		}
	}

	public final void renderOverlay(Graphics g) {
		GameCore.drawHud(g);
		g.translate(-Camera2.getInstance().x, -
				Camera2.getInstance().y);
		switch (this.type) {
			case 3 :
				for (int index = 0; index < this.count; ++index) {
					Pickup particle;
					if ((particle = (Pickup) this.particles
							.elementAt(index)).height == 0) {
						int offset = Camera2.getInstance().x * ((2 - particle.height) * 20) / 120;

						tuyetImage.drawFrame(2 - particle.height, offset +
										particle.x / 10,
								particle.y / 10, 0, g);
					}
				}
			default :
		}
	}

	/**
	 * Advances every particle by one frame according to the effect type.
	 */
	public final void step() {
		switch (this.type) {
			case 0 :
				for (int index = 0; index < this.count; ++index) {
					Pickup particle;
					Pickup current = particle = (Pickup) this.particles
							.elementAt(index);
					Pickup moving = particle;
					// Fall speed in tenths is 24 at height 0 and 60 at height 3. The x drift of
					// (height+1)<<2 ranges from 4 to 16.
					particle.y += (particle.height + 1) * 15 +
							(3 - particle.height) * 3;
					moving.width++;
					moving.x += moving.height + 1 << 2;
					// A particle respawns once it passes the bottom less (4-height)*50 pixels, so
					// nearer layers fall further.
					if (current.y / 10 > Camera2.getInstance().y +
							GameCore.height - (4 -
							current.height) *
							50) {
						this.respawn(current);
					}

					wrapX(current);
				}

				return;
			case 1 :
				for (int index = 0; index < this.count; ++index) {
					Pickup particle;
					Pickup current = particle = (Pickup) this.particles
							.elementAt(index);
					Pickup moving = particle;
					particle.y += 10;
					moving.x += moving.cellY * 10;
					moving.frame++;
					if (moving.frame >= moving.timer) {
						moving.frame = 0;
					}

					// (3-height)<<3 times 5 is (3-height)*40 pixels above the bottom. Leaving either
					// side margin also respawns the particle.
					if (current.y / 10 > Camera2.getInstance().y +
							GameCore.height -
							((3 - current.height) <<
									3) *
									5 ||
									current.x / 10 < Camera2.getInstance().x -
											GameCore.iconGap ||
							current.x / 10 >
									Camera2.getInstance().x +
											GameCore.width +
											GameCore.iconGap) {
						// A landing effect lives with timer 200 and a random width of 0 to 3.
						int hitX;
						int hitY;
						// Leaves a short-lived effect where the particle lands.
						if (current.y / 10 > 24) {
							hitX = current.x / 10;
							hitY = current.y / 10;
							(moving = new Pickup(hitX, hitY)).timer =
									200;
							moving.width =
									MathUtil.randomInt(4);
							moving.view = new TimedEffect2(moving, hitX, hitY);
							Config.effects.addElement(moving);
						}

						this.respawn(current);
					}
				}

				return;
			case 2 :
				// The size is read on every pass because particles are removed inside this loop.
				for (int index = 0; index < this.particles.size(); ++index) {
					Pickup particle;
					Pickup current = particle = (Pickup) this.particles
							.elementAt(index);
					Pickup moving = particle;
					particle.y += 20;
					// Each frame, one roll in five flips the horizontal direction. Movement is
					// always 1 pixel sideways.
					if (MathUtil.randomInt(5) == 2) {
						moving.timer = -moving.timer;
					}
					moving.x += moving.timer * 10;
					if (current.y / 10 > Camera2.getInstance().y +
							GameCore.height - (3 - current.height) * 40) {
						// width counts landings. After more than 5, or while stopping, the
						// particle is removed, the next one is moved at its index, and emptying the
						// list calls super.update().
						if (++moving.width > 5 || super.stopping) {
							this.particles.removeElement(moving);
							--index;
							this.count = this.particles.size();
							if (this.particles.size() == 0) {
								super.update();
							}
						} else {
							this.respawn(moving);
						}
					}

					wrapX(current);
				}

				return;
			case 3 :
				for (int index = 0; index < this.count; ++index) {
					Pickup particle;
					Pickup current = particle = (Pickup) this.particles
							.elementAt(index);
					Pickup moving = particle;
					particle.y += (particle.height + 1) * 5;
					// Precedence gives (height+1)<<1, a drift of 2 to 6 tenths per frame.
					moving.x += moving.height + 1 << 1;
					if (current.y / 10 > Camera2.getInstance().y +
							GameCore.height - (3 -
							current.height) *
							30) {
						this.respawn(current);
					}

					wrapX(current);
				}
			default :
		}
	}

	// Wraps a particle horizontally around the visible area, taking the height parallax into account.
	private static void wrapX(Pickup particle) {
		int offset;
		if ((offset = Camera2.getInstance().x *
				((2 - particle.height) * 20) /
				120) + particle.x / 10 <
				Camera2.getInstance().x - 10) {
			// A particle more than 10 pixels outside the view moves by the screen width plus 20
			// pixels, in tenths.
			particle.x += (GameCore.width + 20) * 10;
		}

		if (offset + particle.x / 10 >
				Camera2.getInstance().x + GameCore.width + 10) {
			particle.x -= (GameCore.width + 20) * 10;
		}

	}

	// Once the effect is stopping, particles are removed instead of being placed again.
	private void respawn(Pickup particle) {
		if (super.stopping) {
			this.particles.removeElement(particle);
			this.count = this.particles.size();
			if (this.particles.size() == 0) {
				super.update();
			}
		} else {
			// Only position and height are rerolled, so timer, cellY and frame carry over. Type 3
			// keeps height 0 to 2 so the overlay split holds.
			particle.x = (Camera2.getInstance().x - 20 +
					MathUtil.randomInt((GameCore.width +
							40) / 5) * 5) * 10;
			particle.y = (Camera2.getInstance().y -
					Screen2.headerHeight +
					MathUtil.randomInt(GameCore.height /
							5) * 5) * 10;
			particle.height = this.type == 3 ?
					MathUtil.randomInt(3) :
					MathUtil.randomInt(4);
		}
	}

	/**
	 * Null until a type 1 effect is built, and again after staticSuperCleaningRoutine.
	 */
	static FrameSheet getCobayImage() {
		return cobayImage;
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ed");
	}

	/**
	 * The next effect built reloads its sheet from the effects pack.
	 */
	public static void staticSuperCleaningRoutine() {
		cobayImage = null;
		fldImage = null;
		tuyetImage = null;
		particleImage = null;
	}
}
