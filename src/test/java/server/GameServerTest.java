package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import unnamed.Requests;

/**
 * The stand-in game server through a plain socket: the handshake, an accepted login with its start
 * state and the state answer, and a refused login.
 */
public class GameServerTest {
    private GameServer server;

    @Before
    public void start() throws IOException {
        // The server is built with port 0, and clients connect to whatever server.getPort()
        // reports.
        server = new GameServer(0, "stubs/server/start.txt");
        // serve() runs on its own thread so the test thread is free to act as the client.
        new Thread(new Runnable() {
            public void run() {
                server.serve();
            }
        }).start();
    }

    @After
    public void stop() throws IOException {
        server.close();
    }

    @Test
    public void acceptedLoginGetsResultAndStart() throws IOException {
        Client client = new Client(server.getPort());
        client.login("demo", "demo");
        DataInputStream result = client.expect(Requests.LOGIN_RESULT);
        assertEquals(1, result.readByte());
        assertEquals(1001, result.readInt());
        assertEquals("Demo", result.readUTF());
        DataInputStream start = client.expect(Requests.START);
        assertEquals(0, start.readInt());
        assertEquals(5000, start.readInt());
        int items = start.readShort();
        assertEquals(14, items);
        assertEquals(100, start.readShort());
        assertEquals(20, start.readInt());
        // Each item entry is a short and an int, 6 bytes; the first was read just above, so 13
        // times 6 gives 78 bytes skipped to reach the 14 ints.
        start.skipBytes((items - 1) * 6);
        for (int i = 0; i < 14; i++) {
            assertEquals(100 + i, start.readInt());
        }
        assertEquals(false, start.readBoolean());
        // An available() of 0 shows that nothing follows the flag in the start payload.
        assertEquals(0, start.available());
        // These frames follow START in this order; only their types are checked.
        client.expect(Requests.ITEMS);
        client.expect(Requests.GAUGES);
        client.expect(Requests.OFFERS);
        client.expect(Requests.FARM);
        client.expect(Requests.SHOP);
        client.expect(Requests.WORLD);
        client.expect(Requests.AREA);
        // The payload is the big-endian int 101.
        client.send(Requests.STATE, new byte[] {0, 0, 0, 101});
        assertEquals(1001, client.expect(Requests.STATE_RESULT).readInt());
        client.close();
    }

    @Test
    public void wrongPasswordIsRefused() throws IOException {
        Client client = new Client(server.getPort());
        client.login("demo", "wrong");
        DataInputStream result = client.expect(Requests.LOGIN_RESULT);
        assertEquals(0, result.readByte());
        assertTrue(result.readUTF().length() > 0);
        client.close();
    }

    /** The client's side of the wire: -27 in clear, the key back in clear, then XOR both ways. */
    private static final class Client {
        private final Socket socket;
        private final DataInputStream in;
        private final DataOutputStream out;
        private byte[] key;
        private int receiveIndex;
        private int sendIndex;

        Client(int port) throws IOException {
            socket = new Socket("127.0.0.1", port);
            in = new DataInputStream(socket.getInputStream());
            out = new DataOutputStream(socket.getOutputStream());
            // The handshake goes out through out directly because write() would index the
            // still-null key; it is the type byte plus a zero length.
            out.write(new byte[] {Requests.HANDSHAKE, 0, 0});
            // key is still null here, so expect reads this answer unmasked.
            DataInputStream answer = expect(Requests.HANDSHAKE);
            byte[] newKey = new byte[answer.available()];
            answer.readFully(newKey);
            assertTrue(newKey.length >= 1 && newKey.length <= 127);
            key = newKey;
        }

        void login(String login, String password) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream payload = new DataOutputStream(bytes);
            payload.writeUTF(login);
            payload.writeUTF(password);
            payload.writeUTF("2.2.0");
            send(Requests.LOGIN, bytes.toByteArray());
        }

        void send(byte type, byte[] data) throws IOException {
            write(type);
            write((byte) (data.length >> 8));
            write((byte) data.length);
            for (int i = 0; i < data.length; i++) {
                write(data[i]);
            }
            out.flush();
        }

        /** Reads one frame, checks its type and returns its payload. */
        DataInputStream expect(byte type) throws IOException {
            assertEquals(type, read());
            // Both length bytes are masked to unsigned before joining, so 0x01 then 0x02 gives
            // 258; they use up key positions like any other byte.
            byte[] payload = new byte[(read() & 0xFF) << 8 | read() & 0xFF];
            for (int i = 0; i < payload.length; i++) {
                payload[i] = read();
            }
            return new DataInputStream(new ByteArrayInputStream(payload));
        }

        private byte read() throws IOException {
            byte b = in.readByte();
            if (key != null) {
                // Receive and send keep separate indexes that cycle through the key, so with a
                // 3-byte key the fourth byte read uses key[0] again.
                b ^= key[receiveIndex];
                receiveIndex = (receiveIndex + 1) % key.length;
            }
            return b;
        }

        private void write(byte b) throws IOException {
            b ^= key[sendIndex];
            sendIndex = (sendIndex + 1) % key.length;
            out.writeByte(b);
        }

        void close() throws IOException {
            socket.close();
        }
    }
}
