package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCore;
import main.GameMidlet;

import multime.MultiME;

/**
 * Panel showing a unit card with its name, attack and defense bonuses,
 * a scrolling text line and an optional hint.
 */
final class ItemInfoPanel extends MenuItem {
    /** Reference to unit card being displayed. */
    private final UnitCard card;

    /** Sprite drawn next to the card, may be null. */
    private final Sprite2 icon;

    /** Text line that scrolls when it is wider than the panel. */
    private final Sprite scrollBar;

    static {
        MultiME.classLoaded("kg");
    }

    /**
     * Only icon may be null; card and scrollBar are read on every paint, so they must be set.
     */
    ItemInfoPanel(Action action, UnitCard card, Sprite2 icon, Sprite scrollBar) {
        super((String) null, action);
        this.card = card;
        this.icon = icon;
        this.scrollBar = scrollBar;
    }

    /**
     * Renders the information panel.
     * Shows card, name, attack/defense bonuses, and a hint if applicable.
     *
     * @param g Graphics context for drawing
     * @param x X-coordinate for panel position
     * @param y Y-coordinate for panel position
     */
    public final void paint(Graphics g, int x, int y) {
        // The card's lines take the item screen's room down to the soft keys, not the grid's two
        // rows (the item screen sets the grid's clip again before its next entry).
        g.setClip(0, 0, MessageBox.width, MessageBox.viewHeight);

        // Draw unit card
        card.draw(g, MessageBox.width / 2, 37 * GameView.scale);

        // Draw icon next to the card
        if (icon != null) {
            // The icon sits 15*scale right of the card's centre, at the card's height, and shows
            // the card's health as a bar.
            icon.renderHealthBar(g, MessageBox.width / 2 + 15 * GameView.scale, 37 * GameView.scale, card.healthPercent);
        }

        // Draw name
        int textY = 40 * GameView.scale;
        // Each optional line advances textY only when it is drawn, so lines stack without gaps: at
        // scale 1 the name is at 40 and the next drawn line at 55.
        int lineHeight = 15 * GameView.scale;
        GameCore.textRenderer.drawText(g, new StringBuffer(String.valueOf(Strings.nameLabel)).append(card.name).toString(), 0, textY, 0);

        // Draw attack bonus (with player's current bonuses if viewing own card)
        if (card.playerId == GameMidlet.player.playerId) {
            // For the player's own card this line shows the player's current bonuses, not the
            // card's values.
            if (GameMidlet.stats.flatBonus > 0 || GameMidlet.stats.percentBonus > 0) {
                GameCore.textRenderer.drawText(g, new StringBuffer(String.valueOf(Strings.statLabels[0])).append(GameMidlet.stats.flatBonus).append(" + ").append(GameMidlet.stats.percentBonus).append("%").toString(), 0, textY += lineHeight, 0);
            }
        } else {
            if (card.flatAttack > 0 || card.percentAttack > 0) {
                // For other cards the percent part is added only when positive: flat 5, percent 10
                // gives "5 + 10%".
                GameCore.textRenderer.drawText(g, new StringBuffer(String.valueOf(Strings.statLabels[0])).append(card.flatAttack).append(" + ").append(card.percentAttack > 0 ? new StringBuffer(String.valueOf(card.percentAttack)).append("%").toString() : "").toString(), 0, textY += lineHeight, 0);
            }
        }

        // Draw defense bonus
        if (card.flatDefense > 0 || card.percentDefense > 0) {
            GameCore.textRenderer.drawText(g, new StringBuffer(String.valueOf(Strings.statLabels[1])).append(card.flatDefense).append(" + ").append(card.percentDefense > 0 ? new StringBuffer(String.valueOf(card.percentDefense)).append("%").toString() : "").toString(), 0, textY += lineHeight, 0);
        }

        // Draw scrollable text line
        int startX = 0;
        // Scrolling starts only when the text is wider than 125*scale (250 pixels at scale 2);
        // shorter text stays at x 0.
        if (scrollBar.textWidth > 125 * GameView.scale) {
            scrollBar.scroll(100 * GameView.scale);
            // A negative scroll offset leaves the text unshifted.
            if (scrollBar.scrollX >= 0) {
                startX = scrollBar.scrollX;
            }
        }
        // The text is moved left by startX, so it scrolls off the left edge.
        GameCore.textRenderer.drawText(g, scrollBar.label, 0 - startX, textY += lineHeight, 0);

        // Draw hint if the card's second slot is set
        if (card.slots[1] != -1) {
            // The hint line appears only when the card's second slot holds a value other than -1.
            GameCore.textRenderer.drawText(g, HelpText.getText(), 0, textY += lineHeight, 0);
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kg");
    }

    public static void staticSuperCleaningRoutine() {}
}
