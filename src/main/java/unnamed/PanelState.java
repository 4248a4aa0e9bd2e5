package unnamed;

/**
 * A saved position of the hint panel: the index of the hint it showed. Callers take one before a
 * server call that may move the panel and put it back afterwards. It holds no state of either
 * copy, so it serves both: copy A's HintPanel and copy B's SaveSystem.
 */
public final class PanelState {
	final int index;

	PanelState(int index) {
		this.index = index;
	}
}
