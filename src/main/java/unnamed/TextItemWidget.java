package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * Item widget showing an icon by ID.
 * Displays label text when selected.
 */
final class TextItemWidget extends MenuItem {
    /** Item type IDs for reference. */
    private final short[] frames;

    /** Widget index. */
    private final int index;

    /** Text labels array for detail display. */
    private final String[] labels;

    static {
        MultiME.classLoaded("kv");
    }

    TextItemWidget(String label, Action action, short[] frames, int index, String[] labels) {
        super(label, action);
        this.frames = frames;
        this.index = index;
        this.labels = labels;
    }

    /**
     * Renders item icon.
     */
    public final void paint(Graphics g, int x, int y) {
        // frames and labels are both indexed by index, so both arrays must be longer than it.
        GraphicsUtil.drawIcon(g, this.frames[this.index], x + MessageBox.cellSize / 2, y + MessageBox.cellSize / 2, 3);
    }

    /**
     * Displays selected text label.
     */
    public final void select() {
        // Only the selected widget, and only while the box is active, replaces the message box
        // text.
        if (MessageBox.visible && index == MessageBox.selectedIndex) {
            MessageBox.clear();
            MessageBox.addLine(this.labels[this.index]);
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kv");
    }

    public static void staticSuperCleaningRoutine() {}
}
