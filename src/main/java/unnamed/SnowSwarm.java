package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * Holds three flakes around one origin; every per-flake array is sized 3 and indexed by flake
 * number. The area scene (AreaScene2) puts one over each object to interact with. Twin:
 * WaveEffect (copy A).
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

    /**
     * Once a frame. Nothing in the code shows how the three move (a guess): a flake waits out its
     * delay, then circles the origin, turning by its speed in degrees a frame in its direction.
     */
    public final void update()
    {
        for (int i = 0; i < 3; i++) {
            if (this.delays[i] < 0)
                this.delays[i]++;
            else
                this.angles[i] = RandomUtil.toIndex(this.angles[i] + this.directions[i] * this.speeds[i]);
        }
    }

    /**
     * Draws each flake that has started on an ellipse half a tile wide about the origin (map
     * pixels; the view translated to the camera). The flakes' art is missing: a white dot stands in.
     */
    public final void draw(Graphics g)
    {
        g.setColor(0xFFFFFF);
        for (int i = 0; i < 3; i++) {
            if (this.delays[i] >= 0)
                g.fillRect((this.originX + (12 * RandomUtil.cos(this.angles[i]) >> 10)) * Entity.scale, (this.originY + (6 * RandomUtil.sin(this.angles[i]) >> 10)) * Entity.scale, 2, 2);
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
