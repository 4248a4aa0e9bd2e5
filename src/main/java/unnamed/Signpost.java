/*
 * A map sign drawn bottom-centred on its tile position, either as a badge image loaded by its type
 * number or as a tile icon. Tile 846 adds HelpText.count above it. Tile 1029, while a quest is
 * active, adds the quest item's icon and the time left as hours, minutes and seconds, and stores
 * the label position in GameState.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameCore;
import multime.MultiME;

public final class Signpost extends MapEntity {
  private Image badgeImage;

  static {
    MultiME.classLoaded("gq");
  }

  public Signpost(int type, int x, int y) {
    super(type, x, y, 0);
    // Loading is bracketed by useGroup and release; a null result leaves the sign on the tile-icon
    // path.
    Assets.useGroup(Strings.GROUP_OBJECTS);
    this.badgeImage = Assets.loadImage(String.valueOf(type));
    if (this.badgeImage != null) {
      this.badgeImage.getWidth();
    }
    Assets.release();
  }

  public final void update() {

  }

  public final void render(Graphics g) {
    if (this.badgeImage == null) {
      // On this path the width is refreshed from the tile image on every render.
      this.width = GraphicsUtil.getImageInfo((short)this.tileId).width;
      GraphicsUtil.drawIcon(g, this.tileId, 
        this.x * Actor.unitSize, this.y * Actor.unitSize, 
        33);
    } else {
      // Anchor 33 is HCENTER|BOTTOM.
      g.drawImage(this.badgeImage, 
        this.x * Actor.unitSize, this.y * Actor.unitSize, 
        33);
    }
    if (this.tileId == 846) {
      GameCore.textRenderer.drawText(g, new StringBuffer().append(HelpText.count).toString(), 
        this.x * Actor.unitSize, this.y * Actor.unitSize - 
        30 * Actor.unitSize, 
        2);
    }
    else if (this.tileId == 1029) {
      if (GameState.currentQuest != 0) {
        ItemType item = GameState.getItemType(Drawing.getSpot(GameState.currentQuest).itemId);
        String timeStr = "";
        // Example: timeLeft 3725 gives 1 hour, 2 minutes and 5 seconds, shown as "1:2:5". 125
        // gives "2:5" and 45 gives "45". Fields are not zero-padded.
        int hours = GameState.timeLeft / 3600;
        if (hours > 0) {
          timeStr = new StringBuffer().append(hours).append(":").toString();
        }
        int mins = (GameState.timeLeft - hours * 3600) / 60;
        if ((mins > 0) || (hours > 0)) {
          timeStr = new StringBuffer().append(timeStr).append(mins).append(":").toString();
        }
        int secs = GameState.timeLeft - hours * 3600 - mins * 60;
        timeStr = new StringBuffer().append(timeStr).append(secs).toString();

        // Zero replaces the digits with a fixed text label.
        if (GameState.timeLeft == 0) {
          timeStr = "hoan thanh";
        }
        // The label position is stored in tile units by dividing pixel sizes back by unitSize.
        GameState.labelX = this.x - 
          GameCore.textFont.getWidth(timeStr) / 2 / Actor.unitSize;
        GameState.labelY = this.y - 
          GraphicsUtil.getImageInfo((short)this.tileId).height / 
          Actor.unitSize - 10;
        // The icon is centred at the left end of the centred time text, and the text is shifted
        // right by 10 units to sit after it.
        Drawing.drawIcon(g, item.iconId, 
          this.x * Actor.unitSize - 
          GameCore.textFont.getWidth(timeStr) / 2, 
          this.y * Actor.unitSize - 
          GraphicsUtil.getImageInfo((short)this.tileId).height - 
          10 * Actor.unitSize, 3);
        GameCore.textFont.drawText(g, timeStr, 
          this.x * Actor.unitSize - 
          GameCore.textFont.getWidth(timeStr) / 2 + 
          10 * Actor.unitSize, 
          this.y * Actor.unitSize - 
          GraphicsUtil.getImageInfo((short)this.tileId).height - 
          10 * Actor.unitSize - GameView.textOffset / 
          2 + 
          2, 0);
      }
    }
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("gq");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
