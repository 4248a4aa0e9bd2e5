package unnamed;

/** Copy B's mark of the socket singleton SocketClient (twin of SessionHandler); it has no members. */
public interface ClientCallback {
}
