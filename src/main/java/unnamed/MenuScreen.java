/*
 * A centred popup panel that lists Player rows, each with one or two lines of label text beside
 * it, and a Close command on the right. setup must run before update, paint or handleInput, since
 * it stores the rows and computes the layout they use. Up and down keys move a single focus
 * through the rows with wraparound, and the focused row's id becomes the popup's commandType.
 * handleKey closes the popup for 0, the Close command's id, and passes any other key to the active
 * screen.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.StatusReporterAlt;
import multime.MultiME;

public final class MenuScreen extends PopupScreen {
   public static MenuScreen instance;
   private Player[] items;
   private String title;
   private int panelX;
   private int panelY;
   /**
    * The panel is 200 wide at scaleLevel 0 and 288 at scaleLevel 1.
    */
   private int panelWidth = 200 + StatusReporterAlt.scaleLevel * 88;
   private int panelHeight;
   private int selectedIndex;
   private int titleWidth;
   private String[][] options;

   static {
      MultiME.classLoaded("sw");
   }

   /**
    * Creates one shared instance on first use; staticSuperCleaningRoutine drops it.
    */
   public static MenuScreen getInstance() {
      return instance == null ? (instance = new MenuScreen()) : instance;
   }

   public final void handleKey(int key, int value) {
      switch(key) {
      case 0:
         StatusReporterAlt.popup = null;
         break;
      default:
         StatusReporterAlt.activeScreen.onCommand(key, value);
      }

   }

   public MenuScreen() {
      // Horizontal centring is fixed here, from the screen width at construction time.
      this.panelX = (StatusReporterAlt.screenWidth - this.panelWidth) / 2;
   }

   public final void setup(Player[] items, String title, String[][] options, MenuItem3 leftCommand) {
      this.rightCommand = new MenuItem3(Strings2.closeLabel, 0);
      this.leftCommand = leftCommand;
      this.title = title;
      this.items = items;
      this.options = options;
      // Each row takes twice its height. For 3 rows of height 20 at scaleLevel 1 the panel is
      // title bar + padding + line height + 120 + 12. There must be at least one row, since
      // items[0] is read.
      this.panelHeight = BaseScreen.titleBarHeight + UiConstants.titlePadding + UiConstants.lineHeight + (items[0].height << 1) * items.length + StatusReporterAlt.scaleLevel * 12;
      // The panel is centred in the screen area above the bottom bar.
      this.panelY = (StatusReporterAlt.height - StatusReporterAlt.bottomBarHeight - this.panelHeight) / 2;

      for(int i = 0; i < items.length; ++i) {
         // Every row gets the same width: the panel width minus the first label's width and a
         // margin of 40 per scale step.
         items[i].width = this.panelWidth - 40 * (StatusReporterAlt.scaleLevel + 1) - StatusReporterAlt.font.stringWidth(options[0][0]);
         // Each row is right-aligned with a gap of 10 per scale step from the panel's right edge.
         items[i].x = this.panelX + this.panelWidth - items[i].width - 10 * (StatusReporterAlt.scaleLevel + 1);
         items[i].y = this.panelY + ListMenu.tabHeight + UiConstants.titlePadding + UiConstants.lineHeight + (items[0].height * i << 1);
      }

      this.titleWidth = StatusReporterAlt.font.stringWidth(title) + 20 * UiConstants.scale;
      // The title tab is never narrower than 50 + 20 * scale.
      if (this.titleWidth < 50 + 20 * UiConstants.scale) {
         this.titleWidth = 50 + 20 * UiConstants.scale;
      }

      this.selectedIndex = 0;
      this.refreshSelection();
   }

   public final void update() {
      for(int i = 0; i < this.items.length; ++i) {
         this.items[i].update();
      }

      int changed = 0;
      if (StatusReporterAlt.isKeyPressed(2)) {
         --this.selectedIndex;
         // Moving up wraps around, so with 3 rows a move up from 0 lands on 2.
         if (this.selectedIndex < 0) {
            this.selectedIndex = this.items.length - 1;
         }

         changed = 1;
      } else if (StatusReporterAlt.isKeyPressed(8)) {
         ++this.selectedIndex;
         if (this.selectedIndex > this.items.length - 1) {
            this.selectedIndex = 0;
         }

         changed = 1;
      }

      if (changed != 0) {
         this.refreshSelection();
      }

      super.update();
   }

   private void refreshSelection() {
      for(int i = 0; i < this.items.length; ++i) {
         this.items[i].setFocused(false);
      }

      // Exactly one row is focused after this, and its id becomes the command the popup reports.
      this.items[this.selectedIndex].setFocused(true);
      super.commandType = this.items[this.selectedIndex].getId();
   }

   public final void handleInput(int key) {
      for(int i = 0; i < this.items.length; ++i) {
         if (this.items[i].isFocused()) {
            // Only focused rows receive the key, and they get it before the superclass does.
            this.items[i].onKeyPressed(key);
         }
      }

      super.handleInput(key);
   }

   public final void paint(Graphics g) {
      StatusReporterAlt.drawBackground(g);
      StatusReporterAlt.frameRenderer.drawMenu(g, this.panelX, this.panelY, this.panelHeight, this.panelWidth, 0, 0, ListMenu.getInstance().rowHeight, this.titleWidth, ListMenu.tabHeight, 1, 1, ListMenu.getInstance().rowFlags, ListMenu.getInstance().rowValues, this.title);

      for(int i = 0; i < this.items.length; ++i) {
         // The clip is the panel inset by 4 * scale on each side, and it is set again for every
         // row.
         g.setClip(this.panelX + 4 * UiConstants.scale, this.panelY, this.panelWidth - 8 * UiConstants.scale, this.panelHeight);
         int textX;
         // Label text sits to the left of its row but never starts to the right of the panel's
         // inner left margin; the smaller x wins.
         if ((textX = this.items[i].x - StatusReporterAlt.font.stringWidth(this.options[i][0]) - 5) > this.panelX + 4 * UiConstants.scale + 5) {
            textX = this.panelX + 4 * UiConstants.scale + 5;
         }

         int lines = 2;
         // A row whose second label is empty draws one line; options[i] needs two entries either
         // way.
         if (this.options[i][1].equals("")) {
            lines = 1;
         }

         for(int line = 0; line < lines; ++line) {
            // Lines are centred on the row's middle, so with 2 lines the first starts one line
            // height above it.
            StatusReporterAlt.font.drawString(g, this.options[i][line], textX, this.items[i].y + this.items[i].height / 2 - UiConstants.lineHeight * lines / 2 + UiConstants.lineHeight * line, 0);
         }

         this.items[i].paint(g);
      }

      super.paint(g);
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("sw");
   }

   public static void staticSuperCleaningRoutine() {
      instance = null;
   }
}
