/*
 * Callback contract for stream users: a start, each received DataStream, and a stop.
 */
package unnamed;

public interface StreamListener {
	void onStart();

	void onData(DataStream stream);

	void onStop();
}
