package server;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;

import unnamed.Requests;

/**
 * Stand-in for the game server: it keeps no game rules. Plain Java SE; it serves both copies of
 * the client. It listens on 127.0.0.1:port (first argument, default 5555), one thread per
 * connection, with the client's frame format and XOR key (Requests). It answers -27 with a random
 * key, LOGIN with LOGIN_RESULT (accepted for a login listed in the data file with its password,
 * then START, ITEMS, GAUGES, OFFERS, FARM and SHOP, WORLD and the start area (AREA) from that file, and FORM, SMS
 * and LINK if the file has them for the login; a new player gets WEARABLES before START and
 * neither WORLD nor AREA; refused otherwise), AVATAR with the first area, STATE with STATE_RESULT
 * carrying the logged-in player's id, the value the status watchers wait for, each farm request
 * (ORDER, FEED, SLOT_ITEM, SET_VALUE, COLLECT, HARVEST, BUY, SAVE, SELECTION, ITEM_USE) with FARM
 * and SHOP, unchanged, SAVE_SLOT (SHOP on the page asked for), USE_STORED and BUY_STAGE with SHOP, each item
 * request (USE, APPLY, ITEM_ACTION, MARK, DROP) with ITEMS, unchanged, travel (COMMAND, the area
 * its spot; the farm, spot 7, with FARM), CLOSE_OFFER with OFFERS and ENTER (the player's own place) with AREA, FARM and HOME, each piece of the home
 * (PIECE_ADD, PIECE_MOVE, PIECE_REMOVE) with HOME, unchanged, EVENT (the
 * departure) with WORLD, UNIT_COMMAND 7 on a player with a card there with CARD, a cast of the
 * fishing line (UNIT_COMMAND 14) with the FISH lines of the file, JOIN with the lobby shop
 * (LOBBY_SHOP) and, as ROOM_LIST and ROOM_EXIT, the room list (ROOMS), LOBBY_BUY with the gold
 * (GOLD), ROOM_SELECT and ROOM_LIST inside a room with its tables (TABLES), ROOM_JOIN with a TEXT
 * (refused for a locked table and another password), and MENU_TEXT, MENU_EXIT, USE_ON, TARGET,
 * ORDER_ITEM and another UNIT_COMMAND with a TEXT that names what came. Every frame it gets is logged on standard output, decoded by its layout in Requests,
 * and kept in received; any other request is only logged. The data file is the second argument,
 * default stubs/server/start.txt (key=value lines, described in the file).
 */
public final class GameServer {
    /** Type byte -> constant name in Requests, for the log. */
    private static final Map<Byte, String> NAMES = new HashMap<Byte, String>();
    private static final Random RANDOM = new Random();

    private final ServerSocket listener;
    private final Properties data = new Properties();
    /** Every frame received, in the log's readable form (describe), oldest first. */
    public final List<String> received = Collections.synchronizedList(new ArrayList<String>());

    static {
        for (Field field : Requests.class.getFields()) {
            if (field.getType() == byte.class) {
                try {
                    NAMES.put(field.getByte(null), field.getName());
                } catch (IllegalAccessException e) {
                }
            }
        }
    }

    public static void main(String[] args) throws IOException {
        GameServer server = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 5555,
                args.length > 1 ? args[1] : "stubs/server/start.txt");
        System.out.println("Stand-in game server (no game rules) on 127.0.0.1:" + server.getPort());
        server.serve();
    }

    /** Reads the data file and binds 127.0.0.1:port (0: any free port). */
    public GameServer(int port, String dataFile) throws IOException {
        Reader reader = new InputStreamReader(new FileInputStream(dataFile), "UTF-8");
        try {
            data.load(reader);
        } finally {
            reader.close();
        }
        listener = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
    }

    public int getPort() {
        return listener.getLocalPort();
    }

    /** Serves each connection on its own thread, until close(). */
    public void serve() {
        try {
            while (true) {
                new Thread(new Connection(listener.accept())).start();
            }
        } catch (IOException e) {
        }
    }

    public void close() throws IOException {
        listener.close();
    }

    /** The frame in readable form: the type's name and the payload decoded by its layout. */
    static String describe(byte type, byte[] payload) {
        String name = NAMES.containsKey(type) ? NAMES.get(type) : "type " + type;
        StringBuilder line = new StringBuilder(name);
        DataInputStream args = new DataInputStream(new ByteArrayInputStream(payload));
        try {
            String layout = (String) Requests.class.getField(name + "_LAYOUT").get(null);
            for (int i = 0; i < layout.length(); i++) {
                line.append(i == 0 ? " " : ", ");
                switch (layout.charAt(i)) {
                case 'U':
                    line.append('"').append(args.readUTF()).append('"');
                    break;
                case 'i':
                    line.append(args.readInt());
                    break;
                case 's':
                    line.append(args.readShort());
                    break;
                case 'b':
                    line.append(args.readByte());
                    break;
                case 'z':
                    line.append(args.readBoolean());
                    break;
                case 'L':
                    line.append('[');
                    for (int n = args.readByte(), k = 0; k < n; k++) {
                        line.append(k == 0 ? "" : " ").append(args.readShort());
                    }
                    line.append(']');
                    break;
                }
            }
            if (args.available() == 0) {
                return line.toString();
            }
        } catch (Exception e) {
        }
        // No layout, or the payload does not fit it: the bytes as they came.
        StringBuilder hex = new StringBuilder(name).append(" [");
        for (int i = 0; i < payload.length; i++) {
            hex.append(String.format(i == 0 ? "%02x" : " %02x", payload[i] & 0xFF));
        }
        return hex.append(']').toString();
    }

    /** One client: frames each way, XORed with the key once it is sent, each way from its own position. */
    private final class Connection implements Runnable {
        private final Socket socket;
        private final String peer;
        private DataInputStream in;
        private DataOutputStream out;
        private byte[] key;
        private int receiveIndex;
        private int sendIndex;
        /** The id of the player logged in on this connection. */
        private int playerId;
        /** The owner id of the items sent to it: the player's own, or another's (owner.<login>). */
        private int itemsOwner;
        /** The shop's page that the player last turned to (SAVE_SLOT), or 0 for the data file's. */
        private int shopPage;
        /** The areas sent on this connection: each takes the next weather of the data file's list. */
        private int areasSent;
        /** The lobby's room the player is in, -1 none. */
        private int room = -1;

        Connection(Socket socket) {
            this.socket = socket;
            this.peer = socket.getInetAddress().getHostAddress() + ":" + socket.getPort();
        }

        public void run() {
            System.out.println(peer + " connected");
            try {
                in = new DataInputStream(socket.getInputStream());
                out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
                while (true) {
                    byte type = read();
                    int length = (read() & 0xFF) << 8 | read() & 0xFF;
                    byte[] payload = new byte[length];
                    for (int i = 0; i < length; i++) {
                        payload[i] = read();
                    }
                    String line = describe(type, payload);
                    System.out.println(peer + " -> " + line);
                    received.add(line);
                    answer(type, new DataInputStream(new ByteArrayInputStream(payload)), line);
                }
            } catch (IOException e) {
                System.out.println(peer + " closed");
            } finally {
                try {
                    socket.close();
                } catch (IOException e) {
                }
            }
        }

        private void answer(byte type, DataInputStream args, String line) throws IOException {
            switch (type) {
            case Requests.HANDSHAKE:
                byte[] newKey = new byte[8];
                RANDOM.nextBytes(newKey);
                send(Requests.HANDSHAKE, newKey);
                key = newKey;
                break;
            case Requests.LOGIN:
                login(args.readUTF(), args.readUTF());
                break;
            case Requests.STATE:
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                new DataOutputStream(bytes).writeInt(playerId);
                send(Requests.STATE_RESULT, bytes.toByteArray());
                break;
            case Requests.ORDER:
            case Requests.FEED:
            case Requests.SLOT_ITEM:
            case Requests.SET_VALUE:
            case Requests.COLLECT:
            case Requests.HARVEST:
            case Requests.BUY:
            case Requests.SAVE:
            case Requests.SELECTION:
            case Requests.ITEM_USE:
                sendFarm();
                break;
            case Requests.USE:
            case Requests.APPLY:
            case Requests.ITEM_ACTION:
            case Requests.MARK:
            case Requests.DROP:
                sendItems();
                break;
            case Requests.CLOSE_OFFER:
                // An offer withdrawn: the offers again.
                sendOffers();
                break;
            case Requests.SAVE_SLOT:
                // Another page of the shop: the catalogue again, on that page.
                args.readInt();
                shopPage = args.readByte();
                sendShop();
                break;
            case Requests.USE_STORED:
            case Requests.BUY_STAGE:
                sendShop();
                break;
            case Requests.COMMAND:
                // Travel: the farm (spot 7) is answered with the farm snapshot, another spot with its area.
                args.readInt();
                int spot = args.readInt();
                if (spot == 7) {
                    sendFarm();
                } else {
                    sendArea(spot);
                }
                break;
            case Requests.ENTER:
                // The player's own place: its area, and the player's farm snapshot with it.
                sendArea(-1);
                sendFarm();
                sendHome();
                break;
            case Requests.PIECE_ADD:
            case Requests.PIECE_MOVE:
            case Requests.PIECE_REMOVE:
                sendHome();
                break;
            case Requests.AVATAR:
                // The new player's avatar: the first area.
                sendArea(0);
                break;
            case Requests.EVENT:
                // The departure (8): back to the world map.
                sendWorld();
                break;
            case Requests.JOIN:
                // The lobby shop and the stats come before the room list.
                ByteArrayOutputStream shop = new ByteArrayOutputStream();
                writeList(new DataOutputStream(shop), "sUsi", data.getProperty("lobby.shop"));
                writeFields(new DataOutputStream(shop), "bbbbbbb", data.getProperty("lobby.stats"));
                send(Requests.LOBBY_SHOP, shop.toByteArray());
                // fall through: the room list
            case Requests.ROOM_EXIT:
                room = -1;
                sendRooms();
                break;
            case Requests.ROOM_SELECT:
                room = args.readByte();
                sendTables();
                break;
            case Requests.LOBBY_BUY:
                ByteArrayOutputStream gold = new ByteArrayOutputStream();
                writeFields(new DataOutputStream(gold), "i", data.getProperty("lobby.gold"));
                send(Requests.GOLD, gold.toByteArray());
                break;
            case Requests.ROOM_JOIN:
                args.readByte();
                String table = args.readByte() + ":";
                String password = args.readUTF();
                boolean refused = false;
                for (String lock : data.getProperty("lobby.locks").split(";")) {
                    refused |= lock.startsWith(table) && !lock.equals(table + password);
                }
                sendTexts(Requests.TEXT, data.getProperty(refused ? "lobby.refused" : "lobby.joined"));
                break;
            case Requests.ROOM_LIST:
                // Inside a room its tables, outside the rooms.
                if (room == -1) {
                    sendRooms();
                } else {
                    sendTables();
                }
                break;
            case Requests.UNIT_COMMAND:
                // Kind 7 (details) on a player whose card the data file has: his card; a cast of the
                // fishing line (14): the data's FISH lines.
                int kind = args.readInt();
                if (kind == 14) {
                    sendFish();
                    break;
                }
                String card = kind == 7 ? data.getProperty("card." + args.readInt()) : null;
                if (card != null) {
                    ByteArrayOutputStream cardBytes = new ByteArrayOutputStream();
                    DataOutputStream cardOut = new DataOutputStream(cardBytes);
                    writeFields(cardOut, "iiUiiiiii", card);
                    cardOut.writeUTF(card.split(",", 10)[9].trim()); // the status text, the last field, whole with its commas
                    send(Requests.CARD, cardBytes.toByteArray());
                    break;
                }
                // Any other: a text, as below.
            case Requests.MENU_TEXT:
            case Requests.MENU_EXIT:
            case Requests.USE_ON:
            case Requests.TARGET:
            case Requests.ORDER_ITEM:
                // No answer of its own is defined yet: a text naming what came.
                sendTexts(Requests.TEXT, line);
                break;
            }
        }

        /** LOGIN_RESULT, and START after an accepted login. */
        private void login(String login, String password) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream result = new DataOutputStream(bytes);
            if (!password.equals(data.getProperty("login." + login))) {
                result.writeByte(0);
                result.writeUTF(data.getProperty("refused"));
                send(Requests.LOGIN_RESULT, bytes.toByteArray());
                return;
            }
            result.writeByte(1);
            playerId = Integer.parseInt(data.getProperty("id." + login));
            itemsOwner = Integer.parseInt(data.getProperty("owner." + login, String.valueOf(playerId)));
            result.writeInt(playerId);
            result.writeUTF(data.getProperty("name." + login));
            send(Requests.LOGIN_RESULT, bytes.toByteArray());

            boolean newPlayer = data.getProperty("new." + login) != null;
            if (newPlayer) {
                bytes = new ByteArrayOutputStream();
                writeList(new DataOutputStream(bytes), "sbb", data.getProperty("wearables"));
                send(Requests.WEARABLES, bytes.toByteArray());
            }
            bytes = new ByteArrayOutputStream();
            DataOutputStream start = new DataOutputStream(bytes);
            start.writeInt(Integer.parseInt(data.getProperty("area")));
            start.writeInt(Integer.parseInt(data.getProperty("gold")));
            writeStock(start);
            for (String id : data.getProperty("helpers").split(",")) {
                start.writeInt(Integer.parseInt(id.trim()));
            }
            start.writeBoolean(newPlayer);
            send(Requests.START, bytes.toByteArray());
            sendItems();
            bytes = new ByteArrayOutputStream();
            writeList(new DataOutputStream(bytes), "biUs", data.getProperty("gauges"));
            send(Requests.GAUGES, bytes.toByteArray());
            sendOffers();
            sendFarm();
            if (!newPlayer) {
                sendWorld();
                sendArea(Integer.parseInt(data.getProperty("area")));
            }

            String form = data.getProperty("form." + login);
            if (form != null) {
                sendForm(form);
            }
            sendTexts(Requests.SMS, data.getProperty("sms." + login));
            sendTexts(Requests.LINK, data.getProperty("link." + login));
            sendLine(Requests.QUANTITY, "ibU", "", data.getProperty("quantity." + login));
            sendLine(Requests.OFFER, "ib", "Us", data.getProperty("offer." + login));
            sendLine(Requests.ITEM_LIST, "Uii", "sU", data.getProperty("list." + login));
            sendLine(Requests.OPTIONS, "Uii", "Us", data.getProperty("options." + login));
        }

        /** FARM from the data file's farm lines (described there), the same for every login. */
        private void sendFarm() throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            writeFields(out, "iiiii", data.getProperty("farm.ids"));
            writeList(out, "zzziiiiii", data.getProperty("farm.plots"));
            writeList(out, "iiizzziiii", data.getProperty("farm.animals"));
            writeList(out, "sUbbbs", data.getProperty("farm.items"));
            writeList(out, "sisb", data.getProperty("farm.templates"));
            writeFields(out, "iiis", data.getProperty("farm.quest"));
            writeList(out, "sii", data.getProperty("farm.objects"));
            send(Requests.FARM, bytes.toByteArray());
            sendShop();
        }

        /** The stored items of the start state (inventory, id:count pairs): short n x (short id, int count). */
        private void writeStock(DataOutputStream out) throws IOException {
            String[] items = data.getProperty("inventory").split(",");
            out.writeShort(items.length);
            for (String item : items) {
                String[] idCount = item.trim().split(":");
                out.writeShort(Integer.parseInt(idCount[0]));
                out.writeInt(Integer.parseInt(idCount[1]));
            }
        }

        /** SHOP from the data file's shop lines (described there), after each FARM: the shop id is the farm's fourth, the gold and the stock those of the start state. */
        private void sendShop() throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(Integer.parseInt(data.getProperty("farm.ids").split(",")[3]));
            out.writeInt(Integer.parseInt(data.getProperty("gold")));
            String[] page = data.getProperty("shop.page").split(",");
            out.writeByte(shopPage > 0 ? shopPage : Integer.parseInt(page[0]));
            out.writeByte(Integer.parseInt(page[1]));
            writeList(out, "sii", data.getProperty("shop.prices"));
            writeStock(out);
            writeList(out, "sUUsiib", data.getProperty("shop.templates"));
            writeList(out, "sii", data.getProperty("shop.goods"));
            writeList(out, "si", data.getProperty("shop.placeables"));
            writeList(out, "s", data.getProperty("shop.placed1"));
            writeList(out, "s", data.getProperty("shop.placed4"));
            String[] stages = data.getProperty("shop.stages").split(";");
            out.writeShort(stages.length);
            for (String stage : stages) {
                String[] needs = stage.substring(stage.lastIndexOf(',') + 1).split("/");
                writeFields(out, "sssU", stage);
                out.writeByte(needs.length);
                for (String need : needs) {
                    writeFields(out, "ss", need.replace(':', ','));
                }
            }
            send(Requests.SHOP, bytes.toByteArray());
        }

        /** OFFERS from the data file's offers line (described there), the same for every login. */
        private void sendOffers() throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            writeList(new DataOutputStream(bytes), "sU", data.getProperty("offers"));
            send(Requests.OFFERS, bytes.toByteArray());
        }

        /** WORLD from the data file's world lines (described there), the same for every login. */
        private void sendWorld() throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            writeFields(out, "bi", data.getProperty("world.size"));
            String tiles = data.getProperty("world.tiles").replace(",", "");
            out.writeShort(tiles.length());
            for (char tile : tiles.toCharArray()) {
                out.writeByte(tile - '0');
            }
            String[] spots = data.getProperty("world.spots").split(";");
            out.writeByte(spots.length);
            for (String spot : spots) {
                writeFields(out, "iii", spot);
            }
            writeFields(out, "b", data.getProperty("world.selected"));
            send(Requests.WORLD, bytes.toByteArray());
        }

        /** ITEMS from the data file's item lines (described there), owned by the logged-in player or the login's owner. */
        private void sendItems() throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            writeList(out, "sbbUs", data.getProperty("items.definitions"));
            out.writeInt(itemsOwner);
            for (String list : new String[] {"items.carried", "items.stored"}) {
                String[] items = data.getProperty(list).split(";");
                out.writeByte(items.length);
                for (String item : items) {
                    writeFields(out, "siUbi", item);
                }
            }
            send(Requests.ITEMS, bytes.toByteArray());
        }

        /** AREA from the data file's area lines (described there), for the area given. */
        private void sendArea(int area) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeByte(area);
            writeFields(out, "iiss", data.getProperty("area.map"));
            String tiles = data.getProperty("area.tiles").replace(",", "");
            for (char tile : tiles.toCharArray()) {
                out.writeByte(tile == '.' ? 80 : 0);
            }
            writeFields(out, "ii", data.getProperty("area.player"));
            String[] players = data.getProperty("area.players").split(";");
            out.writeByte(players.length);
            for (String player : players) {
                String[] worn = player.substring(player.lastIndexOf(',') + 1).split("/");
                writeFields(out, "iiUiibs", player);
                out.writeByte(worn.length);
                for (String id : worn) {
                    out.writeShort(Integer.parseInt(id));
                }
            }
            String[] objects = data.getProperty("area.objects").split(";");
            out.writeByte(objects.length);
            for (String object : objects) {
                writeFields(out, "isiis", object);
            }
            String[] weathers = data.getProperty("area.weather").split(",");
            out.writeByte(Integer.parseInt(weathers[areasSent++ % weathers.length].trim()));
            String[] pets = data.getProperty("area.pets").split(";");
            out.writeByte(pets.length);
            for (String pet : pets) {
                writeFields(out, "isb", pet.replace("me", String.valueOf(playerId)));
            }
            send(Requests.AREA, bytes.toByteArray());
        }

        /** FISH, one frame for each entry of the data file's fish line (described there); a player id of 0 is the caster's. */
        private void sendFish() throws IOException {
            for (String entry : data.getProperty("fish").split(";")) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                writeFields(new DataOutputStream(bytes), "iib", entry.startsWith("0,") ? playerId + entry.substring(1) : entry);
                send(Requests.FISH, bytes.toByteArray());
            }
        }

        /** A short count, then each ;-separated entry of the line as writeFields writes it. */
        private void writeList(DataOutputStream out, String layout, String line) throws IOException {
            String[] entries = line.isEmpty() ? new String[0] : line.split(";");
            out.writeShort(entries.length);
            for (String entry : entries) {
                writeFields(out, layout, entry);
            }
        }

        /** The ,-separated fields of the line, each written as its letter of the layout says (Requests' letters). */
        private void writeFields(DataOutputStream out, String layout, String line) throws IOException {
            String[] fields = line.split(",", -1);
            for (int i = 0; i < layout.length(); i++) {
                String field = fields[i].trim();
                switch (layout.charAt(i)) {
                case 'U':
                    out.writeUTF(field);
                    break;
                case 'i':
                    out.writeInt(Integer.parseInt(field));
                    break;
                case 's':
                    out.writeShort(Integer.parseInt(field));
                    break;
                case 'b':
                    out.writeByte(Integer.parseInt(field));
                    break;
                case 'z':
                    out.writeBoolean(field.equals("1"));
                    break;
                }
            }
        }

        /** An answer of texts alone (SMS, LINK) from its line in the data file, |-separated; none for no line. */
        private void sendTexts(byte type, String line) throws IOException {
            if (line == null) {
                return;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            for (String text : line.split("\\|")) {
                out.writeUTF(text);
            }
            send(type, bytes.toByteArray());
        }

        /** ROOMS, the lobby's room list, from the data file's line. */
        private void sendRooms() throws IOException {
            sendLine(Requests.ROOMS, "b", "bb", data.getProperty("lobby.rooms"));
        }

        /** TABLES, the tables of the room the player is in, from the data file's line. */
        private void sendTables() throws IOException {
            sendLine(Requests.TABLES, "bb", "bbbUzzi", room + "," + data.getProperty("lobby.tables"));
        }

        /** HOME from the data file's home lines (described there), unchanged. */
        private void sendHome() throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            writeList(out, "sii", data.getProperty("home.pieces"));
            writeList(out, "sUi", data.getProperty("home.catalogue"));
            send(Requests.HOME, bytes.toByteArray());
        }

        /** An answer from its line in the data file: the fields, then after | the entries, ;-separated; none for no line. */
        private void sendLine(byte type, String layout, String entryLayout, String line) throws IOException {
            if (line == null) {
                return;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            String[] parts = line.split("\\|");
            writeFields(out, layout, parts[0]);
            if (!entryLayout.isEmpty()) {
                writeList(out, entryLayout, parts[1]);
            }
            send(type, bytes.toByteArray());
        }

        /** FORM, unlocked, from its line in the data file (described there). */
        private void sendForm(String form) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            String[] parts = form.split("\\|");
            out.writeUTF(parts[0]);
            out.writeByte(parts.length - 1);
            for (int i = 1; i < parts.length; i++) {
                String[] field = parts[i].split(":");
                out.writeUTF(field[0]);
                out.writeInt(Integer.parseInt(field[1]));
                out.writeByte(Integer.parseInt(field[2]));
                String[] names = field.length > 3 ? field[3].split(",") : new String[0];
                out.writeByte(names.length);
                for (String name : names) {
                    String[] nameData = name.split("=");
                    out.writeUTF(nameData[0]);
                    out.writeByte(Integer.parseInt(nameData[1]));
                }
            }
            out.writeBoolean(false);
            send(Requests.FORM, bytes.toByteArray());
        }

        private byte read() throws IOException {
            byte b = in.readByte();
            if (key != null) {
                b ^= key[receiveIndex];
                receiveIndex = (receiveIndex + 1) % key.length;
            }
            return b;
        }

        private void write(byte b) throws IOException {
            if (key != null) {
                b ^= key[sendIndex];
                sendIndex = (sendIndex + 1) % key.length;
            }
            out.writeByte(b);
        }

        private void send(byte type, byte[] payload) throws IOException {
            write(type);
            write((byte) (payload.length >> 8));
            write((byte) payload.length);
            for (int i = 0; i < payload.length; i++) {
                write(payload[i]);
            }
            out.flush();
            System.out.println(peer + " <- " + NAMES.get(type) + " (" + payload.length + " bytes)");
        }
    }
}
