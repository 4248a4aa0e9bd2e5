package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A text font: an lcdui Font with the colour it draws in. It holds no state of either copy, so it
 * serves both: copy B calls drawString, stringWidth and wrap; copy A calls the same operations
 * drawText, getWidth and wrapText. Anchor 0 is LEFT|TOP and 2 is HCENTER|TOP; y is the text top.
 */
public final class TextFont {
    public final Font font;
    public final int color;

    public TextFont(Font font, int color) {
        this.font = font;
        this.color = color;
    }

    public final void drawString(Graphics g, String text, int x, int y, int anchor) {
        g.setFont(this.font);
        g.setColor(this.color);
        g.drawString(text, x, y, anchor == 2 ? Graphics.HCENTER | Graphics.TOP : Graphics.LEFT | Graphics.TOP);
    }

    public final void drawText(Graphics g, String text, int x, int y, int anchor) {
        this.drawString(g, text, x, y, anchor);
    }

    public final int stringWidth(String text) {
        return this.font.stringWidth(text);
    }

    public final int getWidth(String text) {
        return this.stringWidth(text);
    }

    public final int getHeight() {
        return this.font.getHeight();
    }

    /**
     * Splits text into lines no wider than maxWidth, breaking at spaces; '\n' starts a new line.
     * A single word wider than maxWidth keeps a line of its own.
     */
    public final Vector wrap(String text, int maxWidth) {
        Vector lines = new Vector();
        int start = 0;
        while (true) {
            int end = text.indexOf('\n', start);
            String paragraph = end < 0 ? text.substring(start) : text.substring(start, end);
            String line = null;
            int pos = 0;
            while (pos <= paragraph.length()) {
                int space = paragraph.indexOf(' ', pos);
                if (space < 0) {
                    space = paragraph.length();
                }
                String word = paragraph.substring(pos, space);
                if (line == null) {
                    line = word;
                } else if (this.font.stringWidth(line + " " + word) > maxWidth) {
                    lines.addElement(line);
                    line = word;
                } else {
                    line = line + " " + word;
                }
                pos = space + 1;
            }
            lines.addElement(line);
            if (end < 0) {
                return lines;
            }
            start = end + 1;
        }
    }

    public final Vector wrapText(String text, int maxWidth) {
        return this.wrap(text, maxWidth);
    }
}
