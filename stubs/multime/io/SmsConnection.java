package multime.io;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Stand-in for a phone's SMS service. A message to sms://number[:port] is delivered as one line
 * "address, text" appended to the file that the system property sms.outbox names (standard output
 * where it names none); any other address cannot be delivered and fails with an IOException.
 */
final class SmsConnection implements MessageConnection {
    private final String url;

    SmsConnection(String url) {
        this.url = url;
    }

    public Message newMessage(String type) {
        return new Text();
    }

    public void send(Message message) throws IOException {
        Text text = (Text) message;
        if (text.address == null || !text.address.matches("sms://\\+?[0-9]+(:[0-9]+)?")) {
            throw new IOException("cannot deliver to " + text.address);
        }
        String outbox = System.getProperty("sms.outbox");
        OutputStream out = outbox == null ? System.out : new FileOutputStream(outbox, true);
        out.write((text.address + ", " + text.payload + "\n").getBytes("UTF-8"));
        out.flush();
        if (outbox != null) {
            out.close();
        }
    }

    public void close() {
    }

    private static final class Text implements TextMessage {
        String address;
        String payload;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setPayloadText(String payload) {
            this.payload = payload;
        }
    }
}
