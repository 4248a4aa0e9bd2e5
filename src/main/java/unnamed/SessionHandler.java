package unnamed;

/** Copy A's mark of the socket singleton SocketManager (twin of ClientCallback); it has no members. */
public interface SessionHandler {
}
