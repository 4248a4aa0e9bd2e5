/*
 * Holds the position, frame and flag data for a world entity, and hands both its per-tick update
 * and its painting to an attached Renderable. The three constructors differ only in how much of
 * the position and index they set. Both update and paint dereference renderer, so it must be
 * assigned before either is called.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class Actor2 extends Entity
{

    public int frame, limit;
    public int width;
    public int depth;
    
    public int length;
    
    public int dx;
    
    public byte kind;
    
    public short index;
    
    public Renderable renderer;
    
    public short shortX;
    
    public short shortY;
    
    public boolean visible;
    public boolean active;
    
    public short shortZ;

    static {
        MultiME.classLoaded("rh");
    }

    public Actor2()
    {
        frame = 0;
        kind = 0;
    }

    public Actor2(int x, int y)
    {
        frame = 0;
        kind = 0;
        this.x = x;
        this.y = y;
    }

    public Actor2(int x, int y, int index)
    {

        frame = 0;
        kind = 0;
        this.x = x;

        this.y = y;
        // Short copies of the start position; a coordinate outside the short range wraps when
        // cast.
        shortX = (short) (x);
        shortY = (short) (y);
        this.index = (short) index;
    }

    public final void update()
    {
        renderer.update();
    }

    public final void paint(Graphics g)
    {
        renderer.draw(g);
    }


    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("rh");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
