/*
 * Animates weather particles in four styles picked by the type byte: 0 streaks drawn as
 * rectangles, 1 animated sprites that leave a timed effect where they land, 2 drifting sprites
 * removed after several landings, 3 sprites split between a back layer and an overlay. The
 * constructor sizes the list from the screen area and loads each style's sheet once into static
 * fields; step moves particles, render and renderOverlay draw them relative to the camera.
 * Positions are kept in tenths of a pixel.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.StatusReporterAlt;
import multime.MultiME;

public final class WeatherEffect extends SceneEffect {
	static {
		MultiME.classLoaded("qj");
	}

	/**
	 * Static so every instance shares one load; staticSuperCleaningRoutine clears them.
	 */
	private static TileSheet cobayImage;
	private static TileSheet fldImage;
	private static TileSheet tuyetImage;
	/**
	 * Sheet drawn by types 2 and 3; each of those constructors overwrites it.
	 */
	private static TileSheet particleImage;
	private byte type = 0;
	/**
	 * Loop bound for step and render; reset to particles.size() whenever a particle is removed.
	 */
	private int count = 0;
	private Vector particles = new Vector();

	public final void update() {
		super.update();
	}

	public WeatherEffect(byte type) {
		this.type = type;
		this.count = 0;
		switch (this.type) {
			case 0 :
				// E.g. a 240 by 320 screen gives 120 * 160 / 1000 = 19, plus 50, so 69 streaks.
				this.count = StatusReporterAlt.screenWidth / 2 * (StatusReporterAlt.height / 2) / 1000 + 50;
				break;
			case 1 :
				this.count = 10;
				if (cobayImage == null) {
					ResourceLoader.open(Strings2.effectsPack);
					cobayImage = TileSheet.load("cobay",
							16 * UiConstants.scale,
							10 * UiConstants.scale);
					ResourceLoader.close();
				}
				break;
			case 2 :
				// E.g. 240 by 320 gives 38 particles; type 3 below gives 76.
				this.count = StatusReporterAlt.screenWidth * StatusReporterAlt.height / 2000;
				if (fldImage == null) {
					ResourceLoader.open(Strings2.effectsPack);
					fldImage = TileSheet.load("flD",
							7 * UiConstants.scale,
							4 * UiConstants.scale);
					ResourceLoader.close();
				}

				particleImage = fldImage;

				// Type 2 places its own particles and returns before the shared loop, starting x
				// one margin left of the camera and y measured up from the screen bottom.
				for (int index = 0; index < this.count; ++index) {
					Actor2 particle;
					(particle = new Actor2((
							Camera.getInstance().x - StatusReporterAlt.margin +
									RandomUtil.random(StatusReporterAlt.screenWidth << 1)) * 10,
							(Camera.getInstance().y + StatusReporterAlt.height -
									RandomUtil.random(StatusReporterAlt.height << 1)) * 10)).length = 1;
					// limit holds the drift direction; zero becomes -1, so it is never zero and x
					// always moves.
					particle.depth = 1 + RandomUtil.nextInt(3);
					particle.limit = RandomUtil.nextInt(2);
					if (particle.limit == 0) {
						particle.limit = -1;
					}

					this.particles.addElement(particle);
				}

				return;
			case 3 :
				this.count = StatusReporterAlt.screenWidth * StatusReporterAlt.height / 1000;
				if (tuyetImage == null) {
					ResourceLoader.open(Strings2.effectsPack);
					tuyetImage = TileSheet.load("tuyet",
							5 * UiConstants.scale,
							5 * UiConstants.scale);
					ResourceLoader.close();
				}

				particleImage = tuyetImage;
				break;
			default :
				break;
		}

		// Shared placement for the other types: x on a 5-pixel grid from 20 px left of the camera
		// across the width plus 40, y on a 5-pixel grid from 20 px above the camera, times 10.
		for (int index = 0; index < this.count; ++index) {
			Actor2 particle;
			(particle = new Actor2((
					Camera.getInstance().x - 20 +
							RandomUtil.nextInt((StatusReporterAlt.screenWidth + 40) / 5) * 5) * 10,
					(Camera.getInstance().y -
							20 +
							RandomUtil.nextInt(StatusReporterAlt.height / 5) * 5) *
							10)).depth =

					this.type == 3 ? RandomUtil.nextInt(3) : RandomUtil.nextInt(4);
			// limit is the animation cycle, 16 plus four times a random value, and frame starts at
			// a random point in it.
			particle.limit = 16 + (RandomUtil.nextInt(3) << 2);
			particle.dx = RandomUtil.randomBetween(-1, 1);
			particle.frame = RandomUtil.nextInt(particle.limit);
			this.particles.addElement(particle);
		}

	}

	public final void render(Graphics g) {
		StatusReporterAlt.resetGraphics(g);
		g.translate(-Camera.getInstance().x, -
				Camera.getInstance().y);
		switch (this.type) {
			case 0 :
				g.setColor(14540253);

				for (int index = 0; index < this.count; ++index) {
					Actor2 particle = (Actor2) this.particles
							.elementAt(index);
					// Parallax shift is camera x * (2 - depth) * 20 / 120: at camera x 120, depth
					// 0 shifts 40 px and depth 2 none.
					g.fillRect(Camera.getInstance().x *
							((2 - particle.depth) * 20) / 120 + particle.x / 10,
							particle.y / 10, 1, particle.depth + 1);
				}

				return;
			case 1 :
				for (int index = 0; index < this.count; ++index) {
					Actor2 particle = (Actor2) this.particles
							.elementAt(index);
					// Row is frame over a quarter of the cycle, e.g. limit 20, frame 13 gives row
					// 2.
					cobayImage.drawFrameRow(particle.frame /
									(particle.limit / 4),
							particle.x / 10, particle.y / 10, 0, 3, g);
				}
				return;
			case 2 :
				for (int index = 0; index < this.count; ++index) {
					Actor2 particle = (Actor2) this.particles
							.elementAt(index);
					int offset = Camera.getInstance().x *
							((2 - particle.depth) * 20) / 120;

					// Row 0 for leftward drift, row 1 otherwise.
					particleImage.drawRow(particle.limit == -1 ?
									0 :
									1, offset + particle.x /
											10,
							particle.y / 10, 0, g);
				}

				return;
			case 3 :
				for (int index = 0; index < this.count; ++index) {
					Actor2 particle;
					// Only nonzero depths here, using row 2 - depth; depth 0 flakes are left to
					// renderOverlay.
					if ((particle = (Actor2) this.particles
							.elementAt(index)).depth > 0) {
						int offset = Camera.getInstance().x * ((2 - particle.depth) * 20) / 120;

						particleImage.drawRow(2 - particle.depth, offset +
										particle.x / 10,
								particle.y / 10, 0, g);
					}
				}
			default :
		}
	}

	/**
	 * Second pass: only type 3 draws, and only its depth 0 flakes, in row 2.
	 */
	public final void renderOverlay(Graphics g) {
		StatusReporterAlt.resetGraphics(g);
		g.translate(-Camera.getInstance().x, -
				Camera.getInstance().y);
		switch (this.type) {
			case 3 :
				for (int index = 0; index < this.count; ++index) {
					Actor2 particle;
					if ((particle = (Actor2) this.particles
							.elementAt(index)).depth == 0) {
						int offset = Camera.getInstance().x * ((2 - particle.depth) * 20) / 120;

						tuyetImage.drawRow(2 - particle.depth, offset +
										particle.x / 10,
								particle.y / 10, 0, g);
					}
				}
			default :
		}
	}

	public final void step() {
		switch (this.type) {
			case 0 :
				for (int index = 0; index < this.count; ++index) {
					Actor2 particle;
					Actor2 current = particle = (Actor2) this.particles
							.elementAt(index);
					Actor2 moving = particle;
					// Depth 0 falls 24 tenths per tick, depth 3 falls 60; x grows by (depth + 1) *
					// 4, since + binds tighter than <<.
					particle.y += (particle.depth + 1) * 15 +
							(3 - particle.depth) * 3;
					moving.width++;
					moving.x += moving.depth + 1 << 2;
					// Cutoff is (4 - depth) * 50 px above the screen bottom, e.g. 200 px for depth
					// 0.
					if (current.y / 10 > Camera.getInstance().y +
							StatusReporterAlt.height - (4 -
							current.depth) *
							50) {
						this.respawn(current);
					}

					wrapX(current);
				}

				return;
			case 1 :
				for (int index = 0; index < this.count; ++index) {
					Actor2 particle;
					Actor2 current = particle = (Actor2) this.particles
							.elementAt(index);
					Actor2 moving = particle;
					particle.y += 10;
					moving.x += moving.dx * 10;
					moving.frame++;
					if (moving.frame >= moving.limit) {
						moving.frame = 0;
					}

					// Respawn once below (3 - depth) * 40 px above the bottom or a margin past
					// either side.
					if (current.y / 10 > Camera.getInstance().y +
							StatusReporterAlt.height -
							((3 - current.depth) <<
									3) *
									5 ||
									current.x / 10 < Camera.getInstance().x -
											StatusReporterAlt.margin ||
							current.x / 10 >
									Camera.getInstance().x +
											StatusReporterAlt.screenWidth +
											StatusReporterAlt.margin) {
						int hitX;
						int hitY;
						// Leaves a short-lived effect where the particle lands.
						if (current.y / 10 > 24) {
							hitX = current.x / 10;
							hitY = current.y / 10;
							(moving = new Actor2(hitX, hitY)).limit =
									200;
							// The new actor gets limit 200, a random width and a TimedEffect
							// renderer at the hit point.
							moving.width =
									RandomUtil.nextInt(4);
							moving.renderer = new TimedEffect(moving, hitX, hitY);
							World.effects.addElement(moving);
						}

						this.respawn(current);
					}
				}

				return;
			case 2 :
				// Bound is the live size, not count, because particles are removed inside the
				// loop.
				for (int index = 0; index < this.particles.size(); ++index) {
					Actor2 particle;
					Actor2 current = particle = (Actor2) this.particles
							.elementAt(index);
					Actor2 moving = particle;
					particle.y += 20;
					// When nextInt(5) returns 2 the drift flips; x then moves one pixel that way.
					if (RandomUtil.nextInt(5) == 2) {
						moving.limit = -moving.limit;
					}
					moving.x += moving.limit * 10;
					// Landing line is (3 - depth) * 40 px above the screen bottom, e.g. 80 px for
					// depth 1.
					if (current.y / 10 > Camera.getInstance().y +
							StatusReporterAlt.height - (3 - current.depth) * 40) {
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
					Actor2 particle;
					Actor2 current = particle = (Actor2) this.particles
							.elementAt(index);
					Actor2 moving = particle;
					// Flakes fall (depth + 1) * 5 tenths and drift right (depth + 1) * 2 tenths
					// per tick.
					particle.y += (particle.depth + 1) * 5;
					moving.x += moving.depth + 1 << 1;
					if (current.y / 10 > Camera.getInstance().y +
							StatusReporterAlt.height - (3 -
							current.depth) *
							30) {
						this.respawn(current);
					}

					wrapX(current);
				}
			default :
		}
	}

	// Wraps a particle horizontally around the visible area, taking the depth parallax into account.
	private static void wrapX(Actor2 particle) {
		int offset;
		// Uses the render parallax, so wrapping follows the drawn position; the jump is width + 20
		// px in tenths.
		if ((offset = Camera.getInstance().x *
				((2 - particle.depth) * 20) /
				120) + particle.x / 10 <
				Camera.getInstance().x - 10) {
			particle.x += (StatusReporterAlt.screenWidth + 20) * 10;
		}

		if (offset + particle.x / 10 >
				Camera.getInstance().x + StatusReporterAlt.screenWidth + 10) {
			particle.x -= (StatusReporterAlt.screenWidth + 20) * 10;
		}

	}

	// Once the effect is stopping, particles are removed instead of being placed again.
	private void respawn(Actor2 particle) {
		if (super.stopping) {
			this.particles.removeElement(particle);
			this.count = this.particles.size();
			if (this.particles.size() == 0) {
				super.update();
			}
		} else {
			// Same placement as the constructor except y starts titleBarHeight above the camera;
			// limit, dx and frame are kept.
			particle.x = (Camera.getInstance().x - 20 +
					RandomUtil.nextInt((StatusReporterAlt.screenWidth +
							40) / 5) * 5) * 10;
			particle.y = (Camera.getInstance().y -
					BaseScreen.titleBarHeight +
					RandomUtil.nextInt(StatusReporterAlt.height /
							5) * 5) * 10;
			particle.depth = this.type == 3 ?
					RandomUtil.nextInt(3) :
					RandomUtil.nextInt(4);
		}
	}

	/**
	 * The type 1 sheet, null until a type 1 effect is built or after cleanup.
	 */
	static TileSheet getCobayImage() {
		return cobayImage;
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("qj");
	}

	/**
	 * Clears the shared sheets so the next constructor of each type reloads them.
	 */
	public static void staticSuperCleaningRoutine() {
		cobayImage = null;
		fldImage = null;
		tuyetImage = null;
		particleImage = null;
	}
}
