package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * Holds three waves around a fixed centre; every per-wave array has length 3 and is indexed by
 * wave number. The area scene (AreaScene) puts one over each object to interact with. Twin:
 * SnowSwarm (copy B).
 */
public final class WaveEffect {
    int centerX;
    int centerY;
    int[] offsetsX;
    int[] phaseOffsets;
    byte[] speeds;
	byte[] directions;
	byte[] sizes;

    static {
        MultiME.classLoaded("lf");
    }

    public WaveEffect(int centerX, int centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
        offsetsX = new int[3];
        phaseOffsets = new int[3];
        speeds = new byte[3];
		directions = new byte[3];
        sizes = new byte[3];
        // each wave gets a random speed, a staggered phase and a random direction
        for (int i = 0; i < 3; ++i) {
			speeds[i] = (byte)MathUtil.randomInt(8);
            // Gives phases 0, -20 and -40 for waves 0, 1 and 2.
            phaseOffsets[i] = -i*20;
            // Direction is only ever 1 or -1.
            directions[i] = (byte)(((MathUtil.randomInt(2) == 0) ? 1 : -1));
            sizes[i] = 6;
        }
    }

    /**
     * Once a frame (written from SnowSwarm.update, a guess): a wave waits out its phase, then
     * circles the centre, turning by its size in degrees a frame in its direction.
     */
    public final void update() {
        for (int i = 0; i < 3; ++i) {
            if (phaseOffsets[i] < 0) {
                phaseOffsets[i]++;
            } else {
                offsetsX[i] = MathUtil.angleIndex(offsetsX[i] + directions[i] * sizes[i]);
            }
        }
    }

    /**
     * Draws each wave that has started on an ellipse half a tile wide about the centre (map
     * pixels; the view translated to the camera). The art is missing: a white dot stands in.
     */
    public final void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        for (int i = 0; i < 3; ++i) {
            if (phaseOffsets[i] >= 0) {
                g.fillRect((centerX + (12 * MathUtil.cos(offsetsX[i]) >> 10)) * Actor.unitSize, (centerY + (6 * MathUtil.sin(offsetsX[i]) >> 10)) * Actor.unitSize, 2, 2);
            }
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("lf");
    }

    public static void staticSuperCleaningRoutine() {}

}
