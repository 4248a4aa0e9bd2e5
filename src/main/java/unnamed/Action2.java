/*
 * Declares the shared callback set for screens, menu entries and tasks. Every method has an empty
 * default body, and getValue defaults to 0, so an implementation overrides just the callbacks it
 * uses. A caller may invoke any of them on any implementation without checking its type. The many
 * draw, drawOverlay and drawBorder overloads differ only by parameter list, so the caller's
 * argument types pick which one runs.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

// Implementations override only the callbacks they use.
public interface Action2
{

    /**
     * SavedListScreen, StatusWatcher and TimeGreeting put all their behaviour here;
     * SavedListScreen also calls it again after each add, save or delete to rebuild its list.
     */
    default void show() { }

    default void draw(Graphics g, int x, int y, int w, int h, Player player, boolean selected) { }

    default void draw(Graphics g, int x, int y, int w, int h, int p1, int p2, int p3) { }

    default void draw(Graphics g, int x, int y, int w, int h, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int[] p8, int[] p9, String p10) { }

    default void draw(Graphics g, MenuItem3 m1, MenuItem3 m2, MenuItem3 m3) { }

    default void draw(Graphics g, int x, int y, int w, int h) { }

    default void drawOverlay() { }

    default void draw(Graphics g, Entity entity) { }

    default void drawOverlay(Graphics g, Entity ent) { }

    default void drawBorder(Graphics g, Entity ent) { }

    default void draw(Graphics g, Entity entity, boolean selected) { }

    default void draw(Graphics g) { }

    default void clear() { }

    /**
     * With this default, a caller cannot tell an implementation that has no value from one whose
     * value is 0.
     */
    default int getValue() { return 0; }

    default void bind(SessionManager mgr) { }

    default void draw(Graphics g, int x, int y, int w, boolean disabled) { }

    default void draw(Graphics g, int p1, int p2, int p3, int p4, int p5) { }

    default void draw(Graphics g, int x, int y, int w) { }

    default void setOffset(int offset) { }

    default void draw(Graphics g, int x, int y, int w, int h, int pageSize, int pageIdx, int imgW, String id, int imgH, int style) { }

    default void draw(Graphics g, int x, int y, int w, boolean disabled, int count, int[] colors) { }

    default void drawOverlay(Graphics g) { }

    default void draw(Graphics g, int x, int y) { }

    default void draw(Graphics g, String line1, String line2, String line3) { }

    /**
     * bindItems and drawOverlayItems take three MenuItem3 references, like draw(Graphics,
     * MenuItem3, MenuItem3, MenuItem3), and by default none of them has any effect.
     */
    default void bindItems(MenuItem3 m1, MenuItem3 m2, MenuItem3 m3) { }

    default void drawOverlay(Graphics g, int x, int y, int w, int h, int depth) { }

    default void drawOverlayItems(Graphics g, MenuItem3 m1, MenuItem3 m2, MenuItem3 m3) { }

    default void drawOverlay(Graphics g, int x, int y, int w) { }

    default void drawBorder(Graphics g, int x, int y, int w, int h) { }

    default void drawBorder(Graphics g, int x, int y, int w) { }

    default void drawBackground(Graphics g, int x, int y, int w, int h) { }

    default void draw(Graphics g, String text, int x, int y, int w) { }

    default void drawBorder(Graphics g) { }

    default void drawOverlay(Graphics g, int x, int y, int w, int h) { }

    default void draw(Graphics g, Vector v, int x, int y) { }

    default void select(int key) { }

    default void update() { }

    default void layout() { }

    default void onEnter() { }

    default void onExit() { }

    default void onTouch() { }

    default void dispose() { }
}
