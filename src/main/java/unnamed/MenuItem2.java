package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCore;

/**
 * Copy A's option row of the option panels (OptionsMenu): one of a list of choices, each with its
 * value. LEFT and RIGHT, or a tap on the arrows, step through the choices of the focused row; the
 * panel places the row (x, y, textWidth) and reads the chosen value. Twin: Player (copy B).
 */
public final class MenuItem2 {
	public int x;
	public int y;
	public int textWidth;
	public int height = GameView.lineHeight + 4;
	private final String[] choices;
	private final int[] values;
	private int choice;
	private boolean selected;

	public MenuItem2(String[] choices, int[] values) {
		this.choices = choices;
		this.values = values;
	}

	/** A tap on an arrow steps the choice. */
	public void update() {
		if (GameCore.pointerPressed && GameCore.hit(x, y, height, height)) {
			GameCore.clearPointer();
			handleKey(4);
		} else if (GameCore.pointerPressed && GameCore.hit(x + textWidth - height, y, height, height)) {
			GameCore.clearPointer();
			handleKey(6);
		}
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/** Whether the row has the focus, and so takes the keys. */
	public boolean isEnabled() {
		return selected;
	}

	public int getValue() {
		return values[choice];
	}

	/** LEFT (4) and RIGHT (6) step through the choices, round at both ends. */
	public void handleKey(int key) {
		if (key == 4) {
			choice = (choice + choices.length - 1) % choices.length;
		} else if (key == 6) {
			choice = (choice + 1) % choices.length;
		}
	}

	public void paint(Graphics g) {
		g.setColor(selected ? Primitives.palette[1] : Primitives.palette[0]);
		g.fillRect(x, y, textWidth, height);
		g.setColor(Primitives.palette[2]);
		g.drawRect(x, y, textWidth, height);
		GameCore.textRenderer.drawText(g, "<", x + 3, y + 2, 0);
		GameCore.textRenderer.drawText(g, ">", x + textWidth - 3 - GameCore.textRenderer.getWidth(">"), y + 2, 0);
		GameCore.textRenderer.drawText(g, choices[choice], x + textWidth / 2, y + 2, 2);
	}
}
