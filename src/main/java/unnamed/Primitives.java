/*
 * Lays out and draws a centered tabbed list panel, and exposes static helpers for bordered and
 * filled rectangles. The usual order is getInstance, then setup, which sizes the panel, allocates
 * the per-item arrays and computes how many tabs fit. setSelected and handleTouch then keep
 * selected and scroll consistent, and paint hands the whole state to GameCore.panel. rowHeight and
 * the static tabHeight are fixed when the instance is built, so font or scale changes take effect
 * only after staticSuperCleaningRoutine drops the instance.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCore;

import multime.MultiME;

public final class Primitives {
   public static FrameSheet primarySheet;
   public static FrameSheet secondarySheet;
   public static Primitives instance;
   public static int[] palette;
   public int left;
   public int top;
   public int width;
   public int height;
   private int itemCount;
   private int labelWidth;
   public int rowHeight = 10;
   public int selected;
   private int scroll = 0;
   private int visibleCount;
   public int[] itemValues;
   public int[] itemStates;
   private String title;
   public static byte tabHeight;

   static {
      MultiME.classLoaded("fd");
   }

   /**
    * Lazy single instance. After staticSuperCleaningRoutine clears it, the next call builds a new
    * one and recomputes rowHeight.
    */
   public static Primitives getInstance() {
      if (instance == null) {
         instance = new Primitives();
      }

      return instance;
   }

   public Primitives() {
      // The byte cast wraps once tabHalfHeight reaches 64.
      tabHeight = (byte)(GameView.tabHalfHeight << 1);
      // The base row height is 17 with the custom font and 10 otherwise. It is then multiplied by
      // uiScale + 1; for example, 17 at uiScale 1 becomes 34.
      if (GameCore.customFont != null && GameCore.customFontEnabled) {
         this.rowHeight = 17;
      } else {
         this.rowHeight = 10;
      }

      if (GameCore.uiScale != 0) {
         this.rowHeight *= GameCore.uiScale + 1;
      }

   }

   /**
    * Call before paint or handleTouch, because this allocates itemValues and itemStates and resets
    * selection and scroll.
    */
   public final void setup(String title, int width, int height, int itemCount) {
      this.width = width;
      this.height = height;
      this.itemCount = itemCount;
      if (title != null) {
         this.title = title;
         // A title longer than 10 characters that takes more than half the panel width is cut to
         // its first 10 characters.
         if (GameCore.textRenderer.getWidth(this.title) > this.width / 2 && this.title.length() > 10) {
            this.title = this.title.substring(0, 10);
         }

         // labelWidth is the width of the selected tab: title width plus 10, plus 35 per uiScale
         // step. With a null title it keeps its previous value.
         this.labelWidth = GameCore.textRenderer.getWidth(this.title) + 10 + (GameCore.uiScale != 0 ? 35 * GameCore.uiScale : 0);
      }

      // Floor of 40 pixels, even for an empty title.
      if (this.labelWidth < 40) {
         this.labelWidth = 40;
      }

      this.layout();
      this.selected = 0;
      this.itemValues = new int[this.itemCount];
      this.itemStates = new int[this.itemCount];
      // The number of tabs that fit beside the selected tab. For example, width 200, labelWidth 60
      // and rowHeight 10 give 14.
      this.visibleCount = (this.width - this.labelWidth) / this.rowHeight;
      this.scroll = 0;
   }

   /**
    * Centers horizontally on screenCenterX, and vertically in the screen area above bottomMargin.
    * For example, screen height 240, bottomMargin 40 and panel height 100 give top 50.
    */
   public final void layout() {
      this.left = GameCore.screenCenterX - this.width / 2;
      this.top = (GameCore.height - GameCore.bottomMargin) / 2 - this.height / 2;
   }

   /**
    * Updates for the selected index are ignored. Any other index gets the value and a fresh value
    * from MathUtil.random(20).
    */
   public final void setItemState(int value, int index) {
      if (index != this.selected) {
         this.itemValues[index] = value;
         this.itemStates[index] = MathUtil.random(20);
      }

   }

   /**
    * The label area only grows here: a wider title raises labelWidth and shrinks visibleCount,
    * while a narrower one leaves both as they were.
    */
   public final void setSelected(String title, int index) {
      if (this.itemValues != null && index < this.itemValues.length) {
         this.itemValues[index] = 0;
      }

      this.title = title;
      int titleWidth = GameCore.textRenderer.getWidth(this.title) + 10;
      if (titleWidth > this.labelWidth) {
         this.labelWidth = titleWidth;
         this.visibleCount = (this.width - this.labelWidth) / this.rowHeight;
      }

      this.selected = index;
      // keep the selected entry inside the visible window
      if (this.selected >= this.visibleCount && this.visibleCount > 0) {
         // Scrolls so the selected tab is the last visible one. For example, visibleCount 5 and
         // selected 7 give scroll 3, showing entries 3 to 7.
         this.scroll = this.selected - (this.visibleCount - 1);
      }

      if (this.selected < this.scroll) {
         this.scroll = this.selected;
      }

   }

   /**
    * Reallocates both arrays, discarding their contents, without touching selected, scroll or
    * visibleCount.
    */
   public final void setSelection(int itemCount) {
      this.itemValues = new int[itemCount];
      this.itemStates = new int[itemCount];
      this.itemCount = itemCount;
   }

   // returns the offset from the selected entry to the touched one, or 0
   public final int handleTouch() {
      if (GameCore.pointerPressed) {
         // Tabs before the selected one are tested from left + 3, one rowHeight apart, counted
         // from the scroll position.
         for (int index = this.selected - 1; index >= this.scroll; --index) {
            int row = index - this.scroll;
            if (GameCore.hit(this.left + 3 + row * this.rowHeight, this.top + 3, this.rowHeight, tabHeight)) {
               return index - this.selected;
            }
         }

         // When there are fewer items than visible slots, the scan stops at the last item instead
         // of the end of the window.
         int limit = this.itemCount >= this.visibleCount ? this.visibleCount + this.scroll : this.itemCount;
         int index = this.selected + 1;

         while (index < limit) {
            int row = index - this.scroll;
            // Tabs after the selected one are pushed right by labelWidth - rowHeight, because the
            // selected tab is labelWidth wide. A touch on the second tab after selection returns
            // 2.
            if (GameCore.hit(this.left + 3 + row * this.rowHeight + (this.labelWidth - this.rowHeight), this.top + 3, this.rowHeight, tabHeight)) {
               return index - this.selected;
            }

            ++index;
         }
      }

      return 0;
   }

   public final void paint(Graphics g) {
      // The panel receives every layout value on each call. The overlay is painted afterwards, so
      // it lies on top.
      GameCore.panel.paint(g, this.left, this.top, this.height, this.width, this.selected, this.scroll, this.rowHeight, this.labelWidth, tabHeight, this.itemCount, this.visibleCount, this.itemStates, this.itemValues, this.title);
      GameCore.paintOverlay(g);
   }

   /**
    * Needs palette set, with at least three entries. Fills with palette[0] and outlines with
    * palette[2], then draws two more outlines inset by 1 and 2 pixels.
    */
   public static void drawBorderedRect(Graphics g, int x, int y, int w, int h) {
      fillRect(x, y, w, h, palette[0], g);
      g.setColor(palette[2]);
      g.drawRect(x, y, w, h);
      g.setColor(12450472);
      g.drawRect(x + 1, y + 1, w - 2, h - 2);
      g.setColor(5738823);
      g.drawRect(x + 2, y + 2, w - 4, h - 4);
   }

   public static void fillRect(int x, int y, int w, int h, int color, Graphics g) {
      g.setColor(color);
      g.fillRect(x, y, w, h);
   }

   /**
    * Clears the sheets, palette and instance. Anything that uses them afterwards must set them
    * again or call getInstance.
    */
   public static void staticSuperCleaningRoutine() {
      primarySheet = null;
      secondarySheet = null;
      instance = null;
      palette = null;
      tabHeight = 0;
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("fd");
   }
}
