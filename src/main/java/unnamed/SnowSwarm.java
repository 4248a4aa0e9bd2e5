package unnamed;

import multime.MultiME;

/**
 * Holds three flakes around one origin; every per-flake array is sized 3 and indexed by flake
 * number.
 */
public final class SnowSwarm
{
    static
    {
        MultiME.classLoaded("xs");
    }

    public static void staticSuperCleaningRoutine()
    {}

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("xs");
    }

    public SnowSwarm(int x, int y)
    {
        this.originX = x;
        this.originY = y;
        this.angles = new int[3];
        this.delays = new int[3];
        this.sprites = new byte[3];
        this.directions = new byte[3];
        this.speeds = new byte[3];
        for (int i = 0; i < 3; i++) {
            this.sprites[i] = ((byte)RandomUtil.nextInt(8));
            // Delays of 0, -20 and -40 stagger the three flakes so they do not start together.
            this.delays[i] = (-20 * i);
            // Direction is +1 when nextInt(2) returns 0, otherwise -1.
            this.directions[i] = ((byte)(RandomUtil.nextInt(2) == 0 ? 1 : -1));
            this.speeds[i] = 6;
        }
    }

    int originX;
    int originY;
    int[] angles;
    int[] delays;
    byte[] sprites;
    byte[] directions;
    byte[] speeds;
}
