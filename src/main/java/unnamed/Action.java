package unnamed;

/** Copy A's action: what a menu entry, a soft key or a confirm runs when it is chosen. */
public interface Action {
    void execute();
}
