/*
 * A Control that shows a cached image as its icon. A static helper hands a list of buttons to the
 * shared list view with square cells sized from the tile size.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.StatusReporterAlt;
import multime.MultiME;

public final class ButtonLayout extends Control {
   private Image icon;

   static {
      MultiME.classLoaded("sz");
   }

   public ButtonLayout(String imageName, String label, Action2 action) {
      super(label, action, null);
      // The image comes through ImageCache2, so buttons that use the same name share one Image.
      this.icon = ImageCache2.loadImage(imageName);
   }

   public final void drawIcon(Graphics g, int x, int y) {
      // Anchor 3 is HCENTER | VCENTER, so the whole image is centred on x, y.
      g.drawRegion(this.icon, 0, 0, this.icon.getWidth(), this.icon.getHeight(), 0, x, y, 3);
   }

   public static void layoutButtons(Vector buttons) {
      int size = World.tileSize * UiConstants.scale;
      if (StatusReporterAlt.wideLayout) {
         // In wide layout cells grow by a third, so 24 becomes 32; the same size is used for width
         // and height.
         size += size / 3;
      }

      StatusReporterAlt.listView.open(buttons, StatusReporterAlt.margin, size, size);
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("sz");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
