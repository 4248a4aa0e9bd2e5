/*
 * A nameless menu entry that paints a unit's details instead of a grid icon: the unit at the top
 * centre, an optional HUD icon beside it, then text lines stepping down by one line height. Bonus
 * lines come from the player's global stats when the unit is in the player's room, otherwise from
 * the unit's own base values; a second bonus line, a gauge text line and an optional status line
 * follow. drawY is the running baseline and advances only before a line is drawn, so skipped lines
 * leave no gaps.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class InfoPanel extends MenuItem3
{
    private final OwnerUnit source;
    private final Chaser icon;
    private final Sprite4 gauge;

    InfoPanel(final Action2 action, final OwnerUnit record, final Chaser icon, final Sprite4 view) {
        super(null, action);
        this.source = record;
        this.icon = icon;
        this.gauge = view;
    }

    public final void draw(final Graphics graphics, final int x, final int y) {
        // The unit's lines take the item screen's room down to the soft keys, not the grid's two
        // rows (the item screen sets the grid's clip again before its next entry).
        graphics.setClip(0, ScrollState.scrollY, Screen3.screenWidth, Screen3.viewHeight);

        // Offsets are given in unscaled units and multiplied by UiConstants.scale, so the layout
        // grows with the screen scale.
        this.source.draw(graphics, Screen3.screenWidth / 2, 37 * UiConstants.scale);
        // The icon is optional; with null only the unit itself is drawn.
        if (this.icon != null) {
            this.icon.paintHud(graphics, Screen3.screenWidth / 2 + 15 * UiConstants.scale, 37 * UiConstants.scale, this.source.speedPercent);
        }
        int drawY = 40 * UiConstants.scale;
        final int lineH = 15 * UiConstants.scale;
        main.StatusReporterAlt.font.drawString(graphics,
            Strings2.unitNameLabel + this.source.name,
            0, drawY, 0);

        // In the player's own room the line shows the global stats and always includes the percent
        // part, so flat 5 with percent 0 reads "5 + 0%".
        if (this.source.roomId == main.GameApp.player.roomId) {
            if (main.GameApp.stats.flatBonus > 0 || main.GameApp.stats.percentBonus > 0) {
                drawY += lineH;
                main.StatusReporterAlt.font.drawString(graphics,
                    Strings2.bonusLabels[0]
                    + main.GameApp.stats.flatBonus
                    + " + "
                    + main.GameApp.stats.percentBonus + "%",
                    0, drawY, 0);
            }
        }
        else if (this.source.baseFlat > 0 || this.source.basePercent > 0) {
            // For other rooms the percent part is left out when zero, so flat 5 with percent 0
            // reads "5 + ".
            drawY += lineH;
            main.StatusReporterAlt.font.drawString(graphics,
                Strings2.bonusLabels[0]
                + this.source.baseFlat
                + " + "
                + ((this.source.basePercent > 0)
                    ? (this.source.basePercent + "%")
                    : ""),
                0, drawY, 0);
        }
        // The second bonus line, labelled bonusLabels[1], uses the unit's flatBonus and
        // percentBonus with the same rule of dropping a zero percent.
        if (this.source.flatBonus > 0 || this.source.percentBonus > 0) {
            drawY += lineH;
            main.StatusReporterAlt.font.drawString(graphics,
                Strings2.bonusLabels[1]
                + this.source.flatBonus
                + " + "
                + ((this.source.percentBonus > 0)
                    ? (this.source.percentBonus + "%")
                    : ""),
                0, drawY, 0);
        }
        // text wider than the panel is scrolled horizontally
        int scrollX = 0;
        final int maxW = 125 * UiConstants.scale;
        // When the gauge text is wider than the limit, its width is set 25 scaled units below it,
        // and a non-negative scrollOffset shifts the text left; a negative offset leaves it
        // unshifted.
        if (this.gauge.width > maxW) {
            this.gauge.setWidth(maxW - 25 * UiConstants.scale);
            if (this.gauge.scrollOffset >= 0) {
                scrollX = this.gauge.scrollOffset;
            }
        }
        drawY += lineH;
        main.StatusReporterAlt.font.drawString(graphics, this.gauge.text,
            0 - scrollX, drawY, 0);
        // A stats[1] of -1 means no status line is drawn.
        if (this.source.stats[1] != -1) {
            drawY += lineH;
            main.StatusReporterAlt.font.drawString(graphics, GameLogic.statusLine(), 0, drawY, 0);
        }
    }

    static {
        MultiME.classLoaded("ws");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ws");
    }

    public static void staticSuperCleaningRoutine() {}
}
