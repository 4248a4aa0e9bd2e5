package unnamed;

import multime.MultiME;

/**
 * Holds three waves around a fixed centre; every per-wave array has length 3 and is indexed by
 * wave number.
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

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("lf");
    }

    public static void staticSuperCleaningRoutine() {}

}
