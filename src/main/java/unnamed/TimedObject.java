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
      ResourceLoader.open(Strings2.objectImageDir);
      this.icon = ResourceLoader.loadImage(String.valueOf(objectId));
      if (this.icon != null) {
         this.icon.getWidth();
      }
      ResourceLoader.close();
   }

   public final void update() {
   }

   public final void draw(Graphics g) {
      if (this.icon == null) {
         this.width = Drawer.getImageInfo((short)super.objectId).width;
         Drawer.drawImage(g, super.objectId, this.posX * Viewport.zoom, this.posY * Viewport.zoom, 33);
      } else {
         g.drawImage(this.icon, this.posX * Viewport.zoom, this.posY * Viewport.zoom, 33);
      }

      if (super.objectId == 846) {
         StatusReporterAlt.numberFont.drawString(g, new StringBuffer(String.valueOf(GameLogic.counterValue)).toString(), this.posX * Viewport.zoom, this.posY * Viewport.zoom - 30 * Viewport.zoom, 2);
      } else if (super.objectId == 1029 && GameData.activeQuestId != 0) {
         ItemInfo item = GameData.getItemInfo(Monsters.getMonster(GameData.activeQuestId).itemId);
         // Remaining time as h:m:s, dropping leading zero parts
         String prefix = "";
         int hours;
         if ((hours = GameData.questSecondsLeft / 3600) > 0) {
            prefix = new StringBuffer(String.valueOf(hours)).append(":").toString();
         }

         int minutes;
         if ((minutes = (GameData.questSecondsLeft - hours * 3600) / 60) > 0 || hours > 0) {
            prefix = new StringBuffer(String.valueOf(prefix)).append(minutes).append(":").toString();
         }

         int seconds = GameData.questSecondsLeft - hours * 3600 - minutes * 60;
         String text;
         if (GameData.questSecondsLeft == 0) {
            text = "hoan thanh";
         } else {
            text = new StringBuffer(String.valueOf(prefix)).append(seconds).toString();
         }

         GameData.timerX = this.posX - StatusReporterAlt.smallFont.stringWidth(text) / 2 / Viewport.zoom;
         GameData.timerY = this.posY - Drawer.getImageInfo((short)super.objectId).height / Viewport.zoom - 10;
         Monsters.drawIcon(g, item.iconId, this.posX * Viewport.zoom - StatusReporterAlt.smallFont.stringWidth(text) / 2, this.posY * Viewport.zoom - Drawer.getImageInfo((short)super.objectId).height - 10 * Viewport.zoom, 3);
         StatusReporterAlt.smallFont.drawString(g, text, this.posX * Viewport.zoom - StatusReporterAlt.smallFont.stringWidth(text) / 2 + 10 * Viewport.zoom, this.posY * Viewport.zoom - Drawer.getImageInfo((short)super.objectId).height - 10 * Viewport.zoom - UiConstants.smallLineHeight / 2 + 2, 0);
      }

   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("sy");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
