package unnamed;

/** Copy A's dialog of LobbyScreen: the action to run when it closes, if any (twin of SessionUi). */
public final class LobbyDialog {
	public Action onClose;
}
