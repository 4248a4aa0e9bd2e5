package multime.io;

import java.io.IOException;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;

/**
 * Stand-in for the multi-instance runtime's connector: an sms:// address opens the SMS stand-in,
 * every other address goes to the host's Connector.
 */
public final class FakeConnector {
    private FakeConnector() {
    }

    public static Connection open(String url) throws IOException {
        if (url.startsWith("sms:")) {
            return new SmsConnection(url);
        }
        return Connector.open(url);
    }
}
