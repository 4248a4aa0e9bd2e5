package unnamed;

/**
 * Copy A's socket callbacks (twin of StreamListener): a connect that failed or timed out, each
 * frame received, and a connection lost afterwards.
 */
public interface ConnectionListener {
	void onDisconnect();

	void onData(Packet packet);

	void onConnectionLost();
}
