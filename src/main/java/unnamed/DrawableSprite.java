/*
 * Base for drawable sprites that paint a single frame chosen by kind and imageId, with subclasses
 * able to override paint and the empty paintExtra hook.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public abstract class DrawableSprite
{
    
    public int[] points;
    
    public String label;
    
    public short imageId;
    
    public short frameId;
    
    public short kind;
    
    public byte offsetX;
    
    public byte offsetY;

    static {
        MultiME.classLoaded("rl");
    }

    public DrawableSprite()
    {

        // Always starts with two zeroed point slots.
        points = new int[2];
    }

    /**
     * A kind of -1 draws nothing. A kind of 2000 or above draws the whole standalone image at the
     * anchor unless its colorKey is -1, and lower kinds draw region frame imageId.
     */
    public final void drawSprite(Graphics g, int x, int y, int anchor)
    {
         if (kind == -1)
             return;
        if (kind >= 2000)
        {
            ImageInfo2 rgbRedCompatibility = Drawer.getImageInfo(imageId);
            if (rgbRedCompatibility.colorKey != -1 || kind == -1)
            {
                g.drawRegion(rgbRedCompatibility.image, 0, 0, rgbRedCompatibility.width, rgbRedCompatibility.height, 0, x, y, anchor);
            }
        } else
        {
            Drawer.frames[imageId].drawFrame(g, x, y, anchor);
        }
    }

    public void paint(Graphics g, int x, int y, int anchor)
    {
        drawSprite(g, x, y, anchor);
    }

    public void paintExtra(Graphics g, int x, int y, int width, int height)
    {
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("rl");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
