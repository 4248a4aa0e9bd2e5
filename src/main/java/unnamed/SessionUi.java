package unnamed;

/** Copy B's ui of Session: the task to run when it closes, if any (twin of LobbyDialog). */
public final class SessionUi {
	public Action2 task;
}
