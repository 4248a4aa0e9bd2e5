/*
 * Shows a popup panel near the bottom of the screen with a wrapped title above a row that shows
 * one entry at a time. Left and right keys or side taps step through the entries, and a tap on the
 * name selects it. open stores the title, entries and selection, then layout sizes and places the
 * panel and makes the shared popupMenu the current popup. show and setItems both go through open.
 * Each frame, update animates, counts down the arrow timers and handles keys and taps, and paint
 * draws from the geometry that layout or setExpanded computed.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class ItemListPopup extends MenuBase {
   /**
    * The title wrapped by layout. Its line count sets the panel height and the vertical place of
    * the text.
    */
   private Vector labels;
   private String title = "";
   /**
    * The entries. It may be null, in which case only selectedItem is shown.
    */
   private Vector items = new Vector();
   /**
    * Index into items. scrollBy keeps it between 0 and itemCount - 1.
    */
   private int selectedIndex = 0;
   private int popupWidth;
   private int popupHeight;
   private int popupX;
   private int popupY;
   /**
    * While true, paint draws the sharedImage frame row, and update shows the joined title as a
    * prompt once 30 ms have passed since setExpanded.
    */
   public boolean expanded = false;
   /**
    * The frame of sharedImage to draw. update cycles it from 0 to 7.
    */
   private int blinkTick = 0;
   /**
    * items.size() taken at open, or 0 when items is null. paint and scrollBy test this count, not
    * the vector.
    */
   private int itemCount = 0;
   private int lineHeight;
   /**
    * The height reserved below the title lines for the entry row. The title is centred in the
    * height that remains.
    */
   private int contentOffset;
   /**
    * Set to 5 on each step back and decreased by one per update. paint passes a third of it to
    * drawArrows, together with rightHoldTimer.
    */
   private int leftHoldTimer = 0;
   private int rightHoldTimer = 0;
   private int padding;
   /**
    * Drawn only while expanded, so it must be set before paint runs in that state.
    */
   public static TileSheet sharedImage;
   /**
    * Reset to -1 by open. Any other value makes update set flags[5] once a tenth of a second has
    * passed.
    */
   private long lastTick = -1L;
   private long blinkStart;
   /**
    * In tenths of a second. It is set only when open gets no entries; with entries it keeps its
    * earlier value. paint waits 5 tenths past it.
    */
   private long openTime;
   /**
    * The widest entry name as measured in open. drawArrows uses it to space the arrows around the
    * name.
    */
   private int itemWidth = 0;
   /** Menu icon of each entry (Monsters.drawIcon), drawn left of its name; null for plain lists. */
   private short[] icons;


   public ItemListPopup() {
      // The line height is fixed at construction. Later changes to UiConstants.lineHeight do not
      // reach layout.
      this.lineHeight = UiConstants.lineHeight;
   }

   /**
    * Opens the popup for the title. When entries is given it replaces item with its first entry, so
    * entries must then hold at least one entry. item is used only when entries is null.
    */
   public final void open(String title, MenuItem3 item, Vector entries) {
      // Any pending pointer busy state is flushed before the popup takes over.
      if(BusyManager.pointerBusy) {
         BusyManager.busyManager().flush();
      }

      this.padding = BaseScreen.margin;
      this.expanded = false;
      this.icons = null;
      this.title = title;
      // item stays the selection only when entries is null. Otherwise it is replaced by the first
      // entry.
      this.selectedItem = item;
      this.selectedIndex = 0;
      this.items = entries;
      if(entries != null) {
         this.selectedItem = (MenuItem3)entries.elementAt(this.selectedIndex);

         this.itemWidth = 0;

         for(int i = 0; i < entries.size(); ++i) {
            MenuItem3 entry = (MenuItem3)entries.elementAt(i);
            if(main.StatusReporterAlt.itemFont.stringWidth(entry.name) > this.itemWidth) {
               // In wide layout a third of popupWidth is added to the measured width.
               this.itemWidth = main.StatusReporterAlt.itemFont.stringWidth(entry.name) + (main.StatusReporterAlt.wideLayout?this.popupWidth / 3:0);
            }
         }
      } else {
         this.openTime = System.currentTimeMillis() / 100L;
      }

      // Counting from this.items, which was just set to entries, gives 0 for a null list.
      this.itemCount = 0;
      if(this.items != null) {
         this.itemCount = this.items.size();
      }

      this.blinkTick = 0;
      this.lastTick = -1L;
      // layout reads title and selectedItem, so it must run after both are set.
      this.layout();
      main.StatusReporterAlt.popup = main.StatusReporterAlt.popupMenu;
   }

   /** Opens the entries without a title, stepped on to entry start. */
   public final void show(Vector entries, int start) {
      this.visible = true;
      this.open("", null, entries);
      // start is added once and wraps only once. With 3 entries, start 4 gives index 4, which
      // wraps to 0, and start 0 leaves the first entry.
      this.scrollBy(start);
   }

   /** Opens the entries like show(entries, 0), each with its menu icon icons[i] beside its name. */
   public final void setItems(Vector entries, short[] icons) {
      this.show(entries, 0);
      // Set after show because open clears icons.
      this.icons = icons;
   }

   public final void layout() {
      // Width depends on the screen. For example, 240 gives 160, 176 gives 136 and 128 gives 118.
      this.popupWidth = main.StatusReporterAlt.screenWidth - 80;
      if(main.StatusReporterAlt.screenWidth < 200) {
         this.popupWidth = main.StatusReporterAlt.screenWidth - 40;
         if(main.StatusReporterAlt.screenWidth <= 128) {
            this.popupWidth = main.StatusReporterAlt.screenWidth - 10;
         }
      }

      if(this.title.equals(Strings2.noTitle)) {
         this.popupWidth = main.StatusReporterAlt.screenCenterX;
      }

      // Wrapping leaves an 8-pixel margin on each side of the panel.
      this.labels = main.StatusReporterAlt.font.wrap(this.title, this.popupWidth - 16);
      // Each title line adds lineHeight, plus a fixed 20. A non-null selectedItem adds the entry
      // row of padding + 15*scale.
      this.popupHeight = this.labels.size() * this.lineHeight + 20;
      this.contentOffset = 0;
      if(this.selectedItem != null) {
         this.popupHeight = this.popupHeight + (this.padding + 15 * UiConstants.scale);
         this.contentOffset = this.contentOffset + (this.padding + 15 * UiConstants.scale);
      }

      // The height never falls below padding*3 + (scale-1)*15.
      if(this.popupHeight < this.padding * 3 + (UiConstants.scale - 1) * 15) {
         this.popupHeight = this.padding * 3 + (UiConstants.scale - 1) * 15;
      }

      this.popupX = main.StatusReporterAlt.screenCenterX - this.popupWidth / 2;
      // The panel sits 10 pixels above the bottom bar, so a taller panel grows upward.
      this.popupY = main.StatusReporterAlt.height - main.StatusReporterAlt.bottomBarHeight - this.popupHeight - 10;
   }

   /**
    * Recomputes the height from the title lines only, without the entry row that layout() adds.
    * contentOffset is rebuilt with it: 25*scale+4 with true, else 0.
    */
   public final void setExpanded(boolean expanded) {
      this.expanded = expanded;
      // Only the title part is rebuilt here, so the entry row that layout added is not kept.
      this.popupHeight = this.labels.size() * this.lineHeight + 20;
      this.contentOffset = 0;
      if(this.expanded) {
         this.popupHeight = this.popupHeight + (25 * UiConstants.scale + 4);
         this.contentOffset += (25 * UiConstants.scale + 4);
      }

      if(this.popupHeight < this.padding * 3 + (UiConstants.scale - 1) * 15) {
         this.popupHeight = this.padding * 3 + (UiConstants.scale - 1) * 15;
      }

      this.popupY = main.StatusReporterAlt.height - main.StatusReporterAlt.bottomBarHeight - this.popupHeight - 10;
      // This starts the 30 ms wait before update shows the prompt.
      this.blinkStart = main.StatusReporterAlt.nowMillis();
   }

   public final void paint(Graphics g) {
      main.StatusReporterAlt.drawBackground(g);
      // the popup itself appears only half a second after it was opened
      if(System.currentTimeMillis() / 100L - this.openTime >= 5L) {
         main.StatusReporterAlt.frameRenderer.drawPanel(g, this.popupX, this.popupY, this.popupWidth, this.popupHeight, ListMenu.palette[0], ListMenu.palette[1], 0);
         if(this.selectedItem != null) {
            // Fills the entry row band just above the panel's bottom edge.
            ListMenu.fillArea(this.popupX + 1, this.popupY + this.popupHeight - (this.padding + 15 * UiConstants.scale - 4), this.popupWidth - 2, this.padding, 15530985, g);
         }

         if(this.expanded) {
            // The frame row is centred horizontally and placed midway between the bottom of the
            // title and the bottom of the panel.
            sharedImage.drawFrameRow(this.blinkTick, this.popupX + this.popupWidth / 2, this.popupY + 4 + (this.popupHeight - this.contentOffset) / 2 + this.labels.size() * UiConstants.lineHeight / 2 + (this.popupHeight - (4 + (this.popupHeight - this.contentOffset) / 2 + this.labels.size() * UiConstants.lineHeight / 2)) / 2, 0, 3, g);
         }

         MenuItem3 entry;
         // A list with entries draws the entry at selectedIndex. Without entries, the single
         // selectedItem from open is drawn instead.
         if(this.itemCount > 0) {
            entry = (MenuItem3)this.items.elementAt(this.selectedIndex);
            main.StatusReporterAlt.itemFont.drawString(g, entry.name, main.StatusReporterAlt.screenCenterX, this.popupY + this.popupHeight - (this.padding + 15 * UiConstants.scale - 4) + this.padding / 2 - UiConstants.itemFontHeight / 2, 2);
            if(this.icons != null) {
               // The icon is placed 2 pixels left of where the centred name starts.
               Monsters.drawIcon(g, this.icons[this.selectedIndex], main.StatusReporterAlt.screenCenterX - main.StatusReporterAlt.itemFont.stringWidth(entry.name) / 2 - 2, this.popupY + this.popupHeight - (this.padding + 15 * UiConstants.scale - 4) + this.padding / 2, 8 | 2);
            }
            // The arrows appear only when there is more than one entry to step through.
            if(this.itemCount > 1) {
               main.StatusReporterAlt.frameRenderer.drawArrows(g, main.StatusReporterAlt.screenCenterX - this.itemWidth / 2 - 11, (main.StatusReporterAlt.mode != 2?UiConstants.itemFontHeight / 2:0) + this.popupY + this.popupHeight - (this.padding + 15 * UiConstants.scale - 4) + BaseScreen.margin / 2 + 1 + (main.StatusReporterAlt.mode == 1?-7:0) + (main.StatusReporterAlt.mode == 0?-3:0), 17 + this.itemWidth, this.leftHoldTimer / 3, this.rightHoldTimer / 3);
            }
         } else if(this.selectedItem != null) {
            entry = this.selectedItem;
            main.StatusReporterAlt.itemFont.drawString(g, entry.name, main.StatusReporterAlt.screenCenterX, this.popupY + this.popupHeight - (this.padding + 15 * UiConstants.scale - 4) + this.padding / 2 - UiConstants.itemFontHeight / 2, 2);
         }

         for(int i = 0; i < this.labels.size(); ++i) {
            // The lines are centred as a block inside the panel height less contentOffset.
            main.StatusReporterAlt.font.drawString(g, (String)this.labels.elementAt(i), main.StatusReporterAlt.screenCenterX, this.popupY + 4 + (this.popupHeight - this.contentOffset) / 2 - this.labels.size() * UiConstants.lineHeight / 2 + i * UiConstants.lineHeight, 2);
         }

      }
   }

   public final void handleKey(int id, int sub) {
      switch(id) {
      // -2 closes the menus and refreshes, -1 collapses the popup and clears it as current popup,
      // and every other id goes to the active screen.
      case -2:
         GameLogic.closeMenus();
         GameLogic.refresh();
         return;
      case -1:
         this.expanded = false;
         main.StatusReporterAlt.popup = null;
         return;
      default:
         main.StatusReporterAlt.activeScreen.onCommand(id, sub);
         return;
      }
   }

   /**
    * Wraps to the other end instead of using modulo, so steps of ±1 are expected. For example,
    * with 4 entries, -1 from 0 gives 3. The entry becomes selectedItem, which a tap later selects.
    */
   private void scrollBy(int step) {
      if(this.itemCount > 0) {
         this.selectedIndex += step;
         if(this.selectedIndex < 0) {
            this.selectedIndex = this.itemCount - 1;
         }

         // With the items below, this keeps selectedIndex in range after a single step either way.
         if(this.selectedIndex >= this.itemCount) {
            this.selectedIndex = 0;
         }

         this.selectedItem = (MenuItem3)this.items.elementAt(this.selectedIndex);
      }

   }

   public final void update() {
      if(this.expanded) {
         // The tick wraps after 8, giving frames 0 to 7.
         ++this.blinkTick;
         if(this.blinkTick >= 8) {
            this.blinkTick = 0;
         }

         // Once past 30 ms, the prompt is sent on every update while expanded. It is the title
         // lines joined, each followed by a space.
         if(main.StatusReporterAlt.nowMillis() - this.blinkStart > 30L) {
            String prompt = "";

            for(int i = 0; i < this.labels.size(); ++i) {
               prompt = (new StringBuffer()).append(prompt).append((String)this.labels.elementAt(i)).append(" ").toString();
            }

            main.StatusReporterAlt.showPrompt(prompt, -2, null);
         }
      }

      if(this.lastTick != -1L && System.currentTimeMillis() / 100L - this.lastTick > 0L) {
         main.StatusReporterAlt.flags[5] = true;
      }

      if(this.leftHoldTimer > 0) {
         --this.leftHoldTimer;
      }

      if(this.rightHoldTimer > 0) {
         --this.rightHoldTimer;
      }

      // Key 4 steps back and key 6 steps forward, with at most one step per update.
      if(main.StatusReporterAlt.isKeyPressed(4)) {
         this.scrollBy(-1);
         this.leftHoldTimer = 5;
      } else if(main.StatusReporterAlt.isKeyPressed(6)) {
         this.scrollBy(1);
         this.rightHoldTimer = 5;
      }

      if(main.StatusReporterAlt.tapped) {
         // The tap target is the shown name's width plus 20, scaled. It stays 0 when there is
         // neither an entry nor a selectedItem.
         int hitWidth = 0;
         int offset;
         if(this.items != null && this.items.size() > 0) {
            MenuItem3 entry = (MenuItem3)this.items.elementAt(this.selectedIndex);
            hitWidth = main.StatusReporterAlt.itemFont.stringWidth(entry.name) + 20;
         } else if(this.selectedItem != null) {
            hitWidth = main.StatusReporterAlt.itemFont.stringWidth(this.selectedItem.name) + 20;
         }

         hitWidth *= UiConstants.scale;
         // a tap on the item name selects it, a tap beside it on the item row scrolls left or right
         if(this.selectedItem != null && main.StatusReporterAlt.hitTest(main.StatusReporterAlt.screenCenterX - hitWidth / 2, this.popupY + this.popupHeight - (this.padding + 18 * UiConstants.scale - 4), hitWidth, this.padding)) {
            main.StatusReporterAlt.closePopup();
            this.select(this.selectedItem);
            main.StatusReporterAlt.tapped = false;
        } else if(main.StatusReporterAlt.hitTest(this.popupX + 1, this.popupY + this.popupHeight - (this.padding + 18 * UiConstants.scale - 4), this.popupWidth - 2, this.padding)) {
            // offset is how far the pointer lies left of centre. Only taps beyond half the name
            // width scroll.
            if((offset = main.StatusReporterAlt.screenCenterX - main.StatusReporterAlt.pointerX) > hitWidth / 2) {
               this.scrollBy(-1);
               this.leftHoldTimer = 5;
            } else if(offset < -hitWidth / 2) {
               this.scrollBy(1);
               this.rightHoldTimer = 5;
            }

            // The tap is consumed even when it fell within half the name width and nothing
            // stepped.
            main.StatusReporterAlt.tapped = false;
         }
      }

      // The base update runs after the popup's own input handling.
      super.update();
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("yk");
   }

   public static void staticSuperCleaningRoutine() {
      // Drops the shared image so it must be set again before an expanded paint.
      sharedImage = null;
   }

   static {
      MultiME.classLoaded("yk");
   }
}
