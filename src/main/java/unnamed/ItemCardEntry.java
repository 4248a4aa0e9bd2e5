package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * Menu entry for a stage recipe. When its level is the selected entry it also draws the required
 * items with their amounts.
 */
final class ItemCardEntry extends MenuItem3 {
   private final StageConfig stage;
   private final int level;
   public static void staticClinitSuperClone() {
      MultiME.classLoaded("yx");
   }

   public static void staticSuperCleaningRoutine() {
   }

   ItemCardEntry(String var1, Action2 var2, StageConfig var3, int var4) {
      super(var1, var2);
      this.stage = var3;
      this.level = var4;
   }

   public final void draw(Graphics var1, int var2, int var3) {
      Monsters.drawIcon(var1, GameData.findItem(this.stage.maxLevel).icon, var2 + Screen3.cellSize / 2, var3 + Screen3.cellSize / 2, 3);
      // Shifted by the scroll offset and clipped to 5 cells wide. Lines 759–760 restore the list
      // clip and undo this shift, so the two must stay paired.
      var1.translate(0, ScrollState.scrollY);
      var1.setClip(0, 0, 5 * Screen3.cellSize, Screen3.viewHeight);
      if(this.level == Screen3.selectedIndex) {
         // var3, the y passed in, is reused as the loop index and is not used after the product
         // icon.
         for(var3 = 0; var3 < this.stage.levels.length; ++var3) {
            EntityRecord var4;
            // The id range picks the drawing: below 50 sprites, 50–99 info icons, 100 and up
            // items. Below 100 uses getRecord, otherwise findRecord.
            if(this.stage.levels[var3] < 50) {
               var4 = GameData.getRecord(this.stage.levels[var3]);
               // Each requirement takes a 30*scale slot and the row is centred. For example, 3
               // slots at scale 1 on a 240 px screen sit at x 75, 105 and 135.
               Monsters.getSprite(this.stage.levels[var3]).paintExtra(var1, 7, Screen3.screenWidth / 2 - this.stage.levels.length * 30 * UiConstants.scale / 2 + var3 * 30 * UiConstants.scale + 15 * (UiConstants.scale - 1), (Screen3.cellSize << 1) + 25 * UiConstants.scale + (UiConstants.lineHeight << 2) + 10 * (UiConstants.scale - 1), 3);
            } else if(this.stage.levels[var3] < 100) {
               var4 = GameData.getRecord(this.stage.levels[var3]);
               Drawer.drawImage(var1, Monsters.getInfo(this.stage.levels[var3]).iconId, Screen3.screenWidth / 2 - this.stage.levels.length * 30 * UiConstants.scale / 2 + var3 * 30 * UiConstants.scale + 15 * (UiConstants.scale - 1), (Screen3.cellSize << 1) + 25 * UiConstants.scale + (UiConstants.lineHeight << 2) + 10 * (UiConstants.scale - 1), 3);
            } else {
               var4 = GameData.findRecord(this.stage.levels[var3]);
               Monsters.drawIcon(var1, GameData.findItem(this.stage.levels[var3]).icon, Screen3.screenWidth / 2 - this.stage.levels.length * 30 * UiConstants.scale / 2 + var3 * 30 * UiConstants.scale + 15 * (UiConstants.scale - 1), (Screen3.cellSize << 1) + 25 * UiConstants.scale + (UiConstants.lineHeight << 2) + 10 * (UiConstants.scale - 1), 3);
            }

            // amounts the player does not have in stock are drawn in the other font
            TextFont var5 = main.StatusReporterAlt.countFont;
            // A missing record counts as not in stock.
            if(var4 == null || var4.count < this.stage.times[var3]) {
               var5 = main.StatusReporterAlt.font;
            }

            // The amount sits 8*scale below the icon and 1 px left of it.
            var5.drawString(var1, (new StringBuffer()).append(this.stage.times[var3]).toString(), Screen3.screenWidth / 2 - this.stage.levels.length * 30 * UiConstants.scale / 2 + var3 * 30 * UiConstants.scale - 1 + 15 * (UiConstants.scale - 1), (Screen3.cellSize << 1) + 25 * UiConstants.scale + (UiConstants.lineHeight << 2) + 8 * UiConstants.scale + 10 * (UiConstants.scale - 1), 2);
            // A "+" goes between entries, halfway to the next slot, never after the last.
            if(var3 != this.stage.levels.length - 1) {
               main.StatusReporterAlt.countFont.drawString(var1, "+", Screen3.screenWidth / 2 - this.stage.levels.length * 30 * UiConstants.scale / 2 + var3 * 30 * UiConstants.scale + 15 * UiConstants.scale + 15 * (UiConstants.scale - 1), (Screen3.cellSize << 1) + 25 * UiConstants.scale + (UiConstants.lineHeight << 2) + 10 * (UiConstants.scale - 1), 2);
            }
         }
      }

      var1.setClip(0, 0, 5 * Screen3.cellSize, Screen3.rows * Screen3.cellSize - Screen3.bottomPad);
      var1.translate(0, -ScrollState.scrollY);
   }

   /**
    * Fills the info text only when it is selected: the title, the points, then the product's
    * price in coins when above 0, else its price on the main account; neither gives no price line.
    */
   public final void onSelect() {
      if(this.level == Screen3.selectedIndex) {
         Screen3.clearInfo();
         Screen3.addLine(this.stage.title);
         Screen3.addLine((new StringBuffer(String.valueOf(Strings2.statPrefixA))).append(this.stage.step).append("p").toString());
         ItemInfo var2;
         if((var2 = GameData.findItem(this.stage.maxLevel)).price > 0) {
            Screen3.addLine((new StringBuffer(String.valueOf(Strings2.statPrefixB))).append(main.StatusReporterAlt.formatMoney(var2.price)).append(Strings2.unitSuffix).toString());
         } else if(var2.accountPrice > 0) {
            Screen3.addLine((new StringBuffer(String.valueOf(Strings2.statPrefixB))).append(main.StatusReporterAlt.formatMoney(var2.accountPrice)).append(Strings2.unitSuffix).append("(").append(Strings2.hotkeyLabel).append(")").toString());
         }

         Screen3.addLine(Strings2.footer);
      }

   }

   static {
      MultiME.classLoaded("yx");
   }
}
