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
        TileSheet sheet = Assets.icons;
        // tileIndex is split by the sheet's column count. Example: 5 columns and index 13 give 2
        // and 3. A quotient not below columns draws nothing.
        int column = this.tileIndex / Assets.icons.columns;
        int row = this.tileIndex % Assets.icons.columns;
        // Draw one cell of the icon sheet, centred on (x, y)
        if (column >= 0 && column < sheet.columns) {
            g.drawRegion(sheet.image, column * sheet.frameWidth, row * sheet.frameHeight, sheet.frameWidth, sheet.frameHeight, 0, x, y, 3);
        }
    }
	public static void staticSuperCleaningRoutine() {} 
  	public static void staticClinitSuperClone() { multime.MultiME.classLoaded("aj"); }
}
