/*
 * Menu item for one avatar choice, built with 19 and an id. Its paint draws two layered graphics
 * from GraphicsUtil.findItem at the same scaled position: first the one for id 0, then the one
 * named by avatarIds[avatarIndex]. handleCommand's case 19 sets the avatar from the same
 * nine-entry id table.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class AvatarItem extends MenuItem {
	static
	{
  		multime.MultiME.classLoaded("ab");
	}
    
    private final byte[] avatarIds;
    private final int avatarIndex;

    AvatarItem(final String text, final int id, final byte[] avatarIds, final int avatarIndex) {
        super(text, 19, id);
        this.avatarIds = avatarIds;
        this.avatarIndex = avatarIndex;
    }

    public void paint(Graphics g, int x, int y) {
        ItemDrawer draw;
        draw = (ItemDrawer)GraphicsUtil.findItem((short)0);
        // x is 2 plus the drawer's first X offset times the scale. y adds 21, plus 20 for each
        // scale step above 1: scale 2 gives y+41 plus twice offsetsY[0].
        draw.draw(g,
               x + 2 + draw.offsetsX[0] * (GameView.scale),
               y + 21 + 20 * (GameView.scale - 1) + draw.offsetsY[0] * (GameView.scale),
               0
        );
        draw = (ItemDrawer)GraphicsUtil.findItem(this.avatarIds[this.avatarIndex]);
        draw.draw(g,
               x + 2 + draw.offsetsX[0] * (GameView.scale),
               y + 21 + 20 * (GameView.scale - 1) + draw.offsetsY[0] * (GameView.scale),
               0
        );
    }
	public static void staticSuperCleaningRoutine() {} 
  	public static void staticClinitSuperClone() { multime.MultiME.classLoaded("ab"); }
}
