/*
 * A single shared popup that lists labelled MenuItem2 controls in a centred panel. open sizes the
 * panel and places each control. update moves the selection with keys 2 and 8, wrapping at both
 * ends, and updateSelection marks one control and copies its value into selectedValue. onTick
 * passes key codes to enabled controls, and paint draws the game first, then the panel, the labels
 * and the controls.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCore;
import multime.MultiME;

public final class OptionsMenu extends Screen {
  public static OptionsMenu instance;
  private MenuItem2[] items;
  private String title;
  private int panelX;
  private int panelY;
  /**
   * Example: uiScale 1 gives 200 + 88 = 288 pixels; the width is fixed when the object is built.
   */
  private int panelWidth = 200 + 44 * GameCore.uiScale * 2;
  private int panelHeight;
  private int selectedIndex;
  private int menuHeight;
  private String[][] rows;

  static {
    MultiME.classLoaded("go");
  }

  public static OptionsMenu getInstance() {
    if (instance == null) {
      return (instance = new OptionsMenu());
    }

    return instance;
  }

  public final void handleKey(int action, int value) {
    switch (action) {
      case 0:
        // Action 0 closes the popup; every other action goes to the current screen.
        GameCore.activePopup = null;
        return;
      default:
        GameCore.currentScreen.handleEvent(action, value);
    }
  }

  public OptionsMenu() {
    // Centres the panel horizontally; the vertical position waits for open, which knows the
    // height.
    this.panelX = (GameCore.width - this.panelWidth) / 2;
  }

  public final void open(MenuItem2[] mi, String title, String[][] data, MenuItem menu) {
    super.menu = new MenuItem(Strings.close, 0);
    super.returnMenu = menu;
    this.title = title;
    this.items = mi;
    this.rows = data;
    // mi needs at least one entry, since mi[0].height sizes every row. Rows are two item heights
    // apart, plus 12 pixels per uiScale of padding.
    this.panelHeight = Screen2.headerHeight + GameView.margin + GameView.lineHeight + (mi[0].height << 1) * mi.length + GameCore.uiScale * 12;
    this.panelY = (GameCore.height - GameCore.bottomMargin - this.panelHeight) / 2;

    int i;
    for (i = 0; i < mi.length; ++i) {
        // Every control gets the same width, reduced by the width of the first label data[0][0].
        mi[i].textWidth = this.panelWidth - 40 * (GameCore.uiScale + 1) - GameCore.textRenderer.getWidth(data[0][0]);
        // Right-aligns each control 10*(uiScale+1) pixels inside the panel's right edge.
        mi[i].x = this.panelX + this.panelWidth - mi[i].textWidth - 10 * (GameCore.uiScale + 1); 
        mi[i].y = this.panelY + Primitives.tabHeight + GameView.margin + GameView.lineHeight + (mi[0].height * i << 1);
    }

    // Title tab size is the text width plus 20*scale, with a floor of 50 + 20*scale. For example,
    // scale 2 and a 40-pixel title give 90.
    this.menuHeight = GameCore.textRenderer.getWidth(title) + 20 * GameView.scale;
    if (this.menuHeight < 50 + 20 * GameView.scale) {
        this.menuHeight = 50 + 20 * GameView.scale;
    }

    this.selectedIndex = 0;
    this.updateSelection();
  }

  public final void update() {
      int i;
      for (i = 0; i < this.items.length; ++i) {
          this.items[i].update();
      }

      // i is reused here as a flag recording whether the selection moved.
      i = 0;
      if (GameCore.isKeyPressed(2)) {
          --this.selectedIndex;
          if (this.selectedIndex < 0) {
              this.selectedIndex = this.items.length - 1;
          }

          i = 1;
      } else if (GameCore.isKeyPressed(8)) {
          ++this.selectedIndex;
          if (this.selectedIndex > this.items.length - 1) {
              this.selectedIndex = 0;
          }

          i = 1;
      }

      if (i != 0) {
          this.updateSelection();
      }

      super.update();
  }

  private void updateSelection() {
      int i;
      for (i = 0; i < this.items.length; ++i) {
          this.items[i].setSelected(false);
      }

      this.items[this.selectedIndex].setSelected(true);
      // Stores the chosen control's value in the inherited selectedValue field.
      super.selectedValue = this.items[this.selectedIndex].getValue();
  }

  public final void onTick(int keyCode) {
    for (int i = 0; i < this.items.length; ++i) {
        if (this.items[i].isEnabled()) {
            this.items[i].handleKey(keyCode);
        }
    }

    super.onTick(keyCode);
  }

  public final void paint(Graphics g) {
    GameCore.draw(g);
    GameCore.panel.paint(g, this.panelX, this.panelY, this.panelHeight, this.panelWidth, 0, 0, Primitives.getInstance().rowHeight, 
      this.menuHeight, Primitives.tabHeight, 1, 
      1, Primitives.getInstance().itemStates, Primitives.getInstance().itemValues, 
      this.title);
    
    for (int i = 0; i < this.items.length; i++) {
      // Each row is clipped to the panel, inset 4*scale on each side.
      g.setClip(this.panelX + 4 * GameView.scale, this.panelY, this.panelWidth - 8 * GameView.scale, this.panelHeight);
      int x = this.items[i].x - GameCore.textRenderer.getWidth(this.rows[i][0]) - 5;
      // The label starts at whichever is further left: its right-aligned position or the panel's
      // inner left edge plus 5.
      if (x > this.panelX + 4 * GameView.scale + 5) {
        x = this.panelX + 4 * GameView.scale + 5;
      }
      int count = 2;
      // An empty second string draws the label on one line; rows[i] needs two entries either way.
      if (this.rows[i][1].equals("")) {
        count = 1;
      }
      for (int line = 0; line < count; line++) {
        // Centres the lines on the control. For example, y 100, height 30, lineHeight 16 and two
        // lines place them at 99 and 115.
        GameCore.textRenderer.drawText(g, this.rows[i][line], x, this.items[i].y + 
          this.items[i].height / 2 - GameView.lineHeight * 
          count / 2 + 
          GameView.lineHeight * line, 0);
      }
      this.items[i].paint(g);
    }
    super.paint(g);
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("go");
  }

  public static void staticSuperCleaningRoutine() {
    // Drops the shared instance, so the next getInstance builds a new one.
    instance = null;
  }
}
