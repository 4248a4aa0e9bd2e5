package unnamed;

import javax.microedition.lcdui.Graphics;

import main.StatusReporterAlt;

/**
 * Copy B's option row of the option panels (MenuScreen; twin of copy A's MenuItem2): one of a
 * list of choices, each with its value. LEFT and RIGHT, or a tap on the arrows, step through the
 * choices of the focused row; the panel places the row (x, y, width) and reads the chosen value.
 */
public final class Player {
	public int x;
	public int y;
	public int width;
	public int height = UiConstants.lineHeight + 4;
	private final String[] choices;
	private final int[] values;
	private int choice;
	private boolean focused;

	public Player(String[] choices, int[] values) {
		this.choices = choices;
		this.values = values;
	}

	/** A tap on an arrow steps the choice. */
	public void update() {
		if (StatusReporterAlt.tapped && StatusReporterAlt.hitTest(x, y, height, height)) {
			StatusReporterAlt.closePopup();
			onKeyPressed(4);
		} else if (StatusReporterAlt.tapped && StatusReporterAlt.hitTest(x + width - height, y, height, height)) {
			StatusReporterAlt.closePopup();
			onKeyPressed(6);
		}
	}

	public void setFocused(boolean focused) {
		this.focused = focused;
	}

	/** Whether the row has the focus, and so takes the keys. */
	public boolean isFocused() {
		return focused;
	}

	public int getId() {
		return values[choice];
	}

	/** LEFT (4) and RIGHT (6) step through the choices, round at both ends. */
	public void onKeyPressed(int key) {
		if (key == 4) {
			choice = (choice + choices.length - 1) % choices.length;
		} else if (key == 6) {
			choice = (choice + 1) % choices.length;
		}
	}

	public void paint(Graphics g) {
		g.setColor(focused ? ListMenu.palette[1] : ListMenu.palette[0]);
		g.fillRect(x, y, width, height);
		g.setColor(ListMenu.palette[2]);
		g.drawRect(x, y, width, height);
		StatusReporterAlt.font.drawString(g, "<", x + 3, y + 2, 0);
		StatusReporterAlt.font.drawString(g, ">", x + width - 3 - StatusReporterAlt.font.stringWidth(">"), y + 2, 0);
		StatusReporterAlt.font.drawString(g, choices[choice], x + width / 2, y + 2, 2);
	}
}
