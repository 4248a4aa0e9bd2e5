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

   ItemCardEntry(String label, Action2 action, StageConfig stage, int level) {
      super(label, action);
      this.stage = stage;
      this.level = level;
   }

   public final void draw(Graphics g, int x, int y) {
      Monsters.drawIcon(g, GameData.findItem(this.stage.productId).icon, x + Screen3.cellSize / 2, y + Screen3.cellSize / 2, 3);
      // Shifted by the scroll offset and clipped to 5 cells wide. The last two lines restore the list
      // clip and undo this shift, so the two must stay paired.
      g.translate(0, ScrollState.scrollY);
      g.setClip(0, 0, 5 * Screen3.cellSize, Screen3.viewHeight);
      if(this.level == Screen3.selectedIndex) {
         for(int i = 0; i < this.stage.itemIds.length; ++i) {
            EntityRecord record;
            // The id range picks the drawing: below 50 sprites, 50–99 info icons, 100 and up
            // items. Below 100 uses getRecord, otherwise findRecord.
            if(this.stage.itemIds[i] < 50) {
               record = GameData.getRecord(this.stage.itemIds[i]);
               // Each requirement takes a 30*scale slot and the row is centred. For example, 3
               // slots at scale 1 on a 240 px screen sit at x 75, 105 and 135.
               Monsters.getSprite(this.stage.itemIds[i]).paintExtra(g, 7, Screen3.screenWidth / 2 - this.stage.itemIds.length * 30 * UiConstants.scale / 2 + i * 30 * UiConstants.scale + 15 * (UiConstants.scale - 1), (Screen3.cellSize << 1) + 25 * UiConstants.scale + (UiConstants.lineHeight << 2) + 10 * (UiConstants.scale - 1), 3);
            } else if(this.stage.itemIds[i] < 100) {
               record = GameData.getRecord(this.stage.itemIds[i]);
               Drawer.drawImage(g, Monsters.getInfo(this.stage.itemIds[i]).iconId, Screen3.screenWidth / 2 - this.stage.itemIds.length * 30 * UiConstants.scale / 2 + i * 30 * UiConstants.scale + 15 * (UiConstants.scale - 1), (Screen3.cellSize << 1) + 25 * UiConstants.scale + (UiConstants.lineHeight << 2) + 10 * (UiConstants.scale - 1), 3);
            } else {
               record = GameData.findRecord(this.stage.itemIds[i]);
               Monsters.drawIcon(g, GameData.findItem(this.stage.itemIds[i]).icon, Screen3.screenWidth / 2 - this.stage.itemIds.length * 30 * UiConstants.scale / 2 + i * 30 * UiConstants.scale + 15 * (UiConstants.scale - 1), (Screen3.cellSize << 1) + 25 * UiConstants.scale + (UiConstants.lineHeight << 2) + 10 * (UiConstants.scale - 1), 3);
            }

            // amounts the player does not have in stock are drawn in the other font
            TextFont amountFont = main.StatusReporterAlt.countFont;
            // A missing record counts as not in stock.
            if(record == null || record.count < this.stage.amounts[i]) {
               amountFont = main.StatusReporterAlt.font;
            }

            // The amount sits 8*scale below the icon and 1 px left of it.
            amountFont.drawString(g, (new StringBuffer()).append(this.stage.amounts[i]).toString(), Screen3.screenWidth / 2 - this.stage.itemIds.length * 30 * UiConstants.scale / 2 + i * 30 * UiConstants.scale - 1 + 15 * (UiConstants.scale - 1), (Screen3.cellSize << 1) + 25 * UiConstants.scale + (UiConstants.lineHeight << 2) + 8 * UiConstants.scale + 10 * (UiConstants.scale - 1), 2);
            // A "+" goes between entries, halfway to the next slot, never after the last.
            if(i != this.stage.itemIds.length - 1) {
               main.StatusReporterAlt.countFont.drawString(g, "+", Screen3.screenWidth / 2 - this.stage.itemIds.length * 30 * UiConstants.scale / 2 + i * 30 * UiConstants.scale + 15 * UiConstants.scale + 15 * (UiConstants.scale - 1), (Screen3.cellSize << 1) + 25 * UiConstants.scale + (UiConstants.lineHeight << 2) + 10 * (UiConstants.scale - 1), 2);
            }
         }
      }

      g.setClip(0, 0, 5 * Screen3.cellSize, Screen3.rows * Screen3.cellSize - Screen3.bottomPad);
      g.translate(0, -ScrollState.scrollY);
   }

   /**
    * Fills the info text only when it is selected: the title, the points, then the product's
    * price in coins when above 0, else its price on the main account; neither gives no price line.
    */
   public final void onSelect() {
      if(this.level == Screen3.selectedIndex) {
         Screen3.clearInfo();
         Screen3.addLine(this.stage.title);
         Screen3.addLine((new StringBuffer(String.valueOf(Strings2.statPrefixA))).append(this.stage.points).append("p").toString());
         ItemInfo product;
         if((product = GameData.findItem(this.stage.productId)).price > 0) {
            Screen3.addLine((new StringBuffer(String.valueOf(Strings2.statPrefixB))).append(main.StatusReporterAlt.formatMoney(product.price)).append(Strings2.unitSuffix).toString());
         } else if(product.accountPrice > 0) {
            Screen3.addLine((new StringBuffer(String.valueOf(Strings2.statPrefixB))).append(main.StatusReporterAlt.formatMoney(product.accountPrice)).append(Strings2.unitSuffix).append("(").append(Strings2.hotkeyLabel).append(")").toString());
         }

         Screen3.addLine(Strings2.footer);
      }

   }

   static {
      MultiME.classLoaded("yx");
   }
}
