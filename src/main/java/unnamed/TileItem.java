package unnamed;

import javax.microedition.lcdui.Graphics;

final class TileItem extends MenuItem {
	static
	{
  		multime.MultiME.classLoaded("aj");
	}
        
    private final int tileIndex;

    TileItem(final String text, final int id, final int tileIndex) {
        super(text, id);
        this.tileIndex = tileIndex;
    }

    public void paint(Graphics g, int x, int y) {
        FrameSheet sheet = Assets.icons;
        // tileIndex is split by the sheet's frame count. Example: 5 frames and index 13 give 2
        // and 3. A column past the sheet's width draws nothing.
        int column = this.tileIndex / Assets.icons.frameCount;
        int row = this.tileIndex % Assets.icons.frameCount;
        // Draw one cell of the icon sheet, centred on (x, y)
        if (column >= 0 && column < sheet.sheet.getWidth() / sheet.frameWidth) {
            g.drawRegion(sheet.sheet, column * sheet.frameWidth, row * sheet.frameHeight, sheet.frameWidth, sheet.frameHeight, 0, x, y, 3);
        }
    }
	public static void staticSuperCleaningRoutine() {} 
  	public static void staticClinitSuperClone() { multime.MultiME.classLoaded("aj"); }
}
