/*
 * Menu entry of kind 19 that draws two sprites at the same point: the one found under id 0, then
 * over it the one whose id is frames[frameIndex]. Each is shifted by its own first offset, scaled
 * by UiConstants.scale.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class PoseItem extends MenuItem3 {

    private final byte[] frames;
    private final int frameIndex;

    PoseItem(String label, int id, byte[] frames, int frameIndex) {
        super(label, 19, id);
        this.frames = frames;
        this.frameIndex = frameIndex;
    }

    @Override
    public final void draw(Graphics g, int x, int y) {
        SpriteAnimation currentSprite = (SpriteAnimation) Drawer.findItem((short) 0);

        // The vertical base is y + 21 plus 20 for each scale step above 1, so at scale 2 it is y +
        // 41 before the offset.
        currentSprite.paint(g,
            x + 2 + currentSprite.offsetsX[0] * UiConstants.scale,
            y + 21 + 20 * (UiConstants.scale - 1) + currentSprite.offsetsY[0] * UiConstants.scale,
            0);

        // frameIndex must lie inside frames; the byte is widened to the short id that findItem
        // takes.
        SpriteAnimation secondarySprite = (SpriteAnimation) Drawer.findItem(frames[frameIndex]);

        secondarySprite.paint(g,
            x + 2 + secondarySprite.offsetsX[0] * UiConstants.scale,
            y + 21 + 20 * (UiConstants.scale - 1) + secondarySprite.offsetsY[0] * UiConstants.scale,
            0);
    }

    static {
        MultiME.classLoaded("md");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("md");
    }
}
