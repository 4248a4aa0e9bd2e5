/*
 * A placed object, drawn bottom-centre (anchor 33) from its own icon in the objects resource group
 * when one exists, and otherwise from Drawer's image for its id. Two ids add a label above the
 * object. One shows GameLogic.counterValue. The other shows the active quest item's icon and the
 * remaining time, and records where that timer sits in GameData.timerX and timerY.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.StatusReporterAlt;
import multime.MultiME;

public final class TimedObject extends Sprite3 {
   private Image icon;

   static {
      MultiME.classLoaded("sy");
   }

   public TimedObject(int objectId, int x, int y) {
      super(objectId, x, y, 0);
      // The group is opened before loading and closed afterwards, whether or not an icon was
      // found.
      ResourceLoader.open(Strings2.GROUP_OBJECTS);
      this.icon = ResourceLoader.loadImage(String.valueOf(objectId));
      if (this.icon != null) {
         this.icon.getWidth();
      }
      ResourceLoader.close();
   }

   public final void update() {
   }

   public final void paint(Graphics g) {
      if (this.icon == null) {
         // The drawn width is recorded only on the fallback path.
         this.width = Drawer.getImageInfo((short)super.objectId).width;
         Drawer.drawImage(g, super.objectId, this.x * Entity.scale, this.y * Entity.scale, 33);
      } else {
         g.drawImage(this.icon, this.x * Entity.scale, this.y * Entity.scale, 33);
      }

      if (super.objectId == 846) {
         StatusReporterAlt.font.drawString(g, new StringBuffer(String.valueOf(GameLogic.counterValue)).toString(), this.x * Entity.scale, this.y * Entity.scale - 30 * Entity.scale, 2);
      } else if (super.objectId == 1029 && GameData.activeQuestId != 0) {
         ItemInfo item = GameData.findItem(Monsters.getMonster(GameData.activeQuestId).itemId);
         // Remaining time as h:m:s, dropping leading zero parts
         String prefix = "";
         int hours;
         // 3725 seconds give hours 1, minutes 2, seconds 5 and the text 1:2:5. Parts are not
         // zero-padded, and 30 seconds give just 30.
         if ((hours = GameData.questSecondsLeft / 3600) > 0) {
            prefix = new StringBuffer(String.valueOf(hours)).append(":").toString();
         }

         int minutes;
         // Minutes are kept whenever hours is non-zero, even when they are 0, so 3605 gives 1:0:5.
         if ((minutes = (GameData.questSecondsLeft - hours * 3600) / 60) > 0 || hours > 0) {
            prefix = new StringBuffer(String.valueOf(prefix)).append(minutes).append(":").toString();
         }

         int seconds = GameData.questSecondsLeft - hours * 3600 - minutes * 60;
         String text;
         // Zero remaining time shows fixed text instead of a count.
         if (GameData.questSecondsLeft == 0) {
            text = "hoan thanh";
         } else {
            text = new StringBuffer(String.valueOf(prefix)).append(seconds).toString();
         }

         // Stored in unscaled world units, with the pixel offsets divided by Entity.scale.
         GameData.timerX = this.x - StatusReporterAlt.smallFont.stringWidth(text) / 2 / Entity.scale;
         GameData.timerY = this.y - Drawer.getImageInfo((short)super.objectId).height / Entity.scale - 10;
         // The icon is centred on the text's left edge, and the text starts 10 * scale to its
         // right; both sit 10 * scale above the object's top.
         Monsters.drawIcon(g, item.icon, this.x * Entity.scale - StatusReporterAlt.smallFont.stringWidth(text) / 2, this.y * Entity.scale - Drawer.getImageInfo((short)super.objectId).height - 10 * Entity.scale, 3);
         StatusReporterAlt.smallFont.drawString(g, text, this.x * Entity.scale - StatusReporterAlt.smallFont.stringWidth(text) / 2 + 10 * Entity.scale, this.y * Entity.scale - Drawer.getImageInfo((short)super.objectId).height - 10 * Entity.scale - UiConstants.smallLineHeight / 2 + 2, 0);
      }

   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("sy");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
