/*
 * The single client connection. connect hands a URL to a ConnectTask thread, send queues packets
 * for a PacketSender, and writePacket frames each packet onto the socket's output stream. A frame
 * is a type byte, a two-byte big-endian length and the payload. When encrypted is set, each byte
 * is XORed with the key, using separate rotating positions for outgoing and incoming bytes. The
 * static accessors give ConnectTask and TimeoutWatchdog access to private state, and
 * resetConnection clears the key, flags and streams.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connection;
import javax.microedition.io.SocketConnection;

import multime.MultiME;

public final class SocketClient implements ClientCallback {
   private static SocketClient instance;
   private DataOutputStream output;
   public DataInputStream input;
   public StreamListener listener;
   private SocketConnection socket;
   /**
    * ConnectTask sets this as soon as an attempt starts, before the socket opens.
    */
   public boolean connected;
   public boolean connecting;
   private final PacketSender sender = new PacketSender(this);
   private Thread connectThread;
   public Thread readerThread;
   public int bytesSent;
   public int bytesReceived;
   boolean encrypted;
   public byte[] key = null;
   /**
    * Both positions index into key and wrap at its length; keyIndexIn serves encryptByteOf for
    * incoming bytes, and keyIndexOut serves encryptByte for outgoing ones.
    */
   private byte keyIndexIn;
   private byte keyIndexOut;
   long lastPingTime;
   public String statusText = "";
   public static boolean timedOut;

   static {
      MultiME.classLoaded("sm");
      instance = new SocketClient();
   }

   public static SocketClient getInstance() {
      return instance;
   }

   public final boolean isConnected() {
      return this.connected;
   }

   public final void setListener(StreamListener listener) {
      this.listener = listener;
   }

   public final void connect(String url) {
      // A call made while connected or in the middle of an attempt is ignored.
      if (!this.connected && !this.connecting) {
         // Each new attempt starts unencrypted.
         this.encrypted = false;
         this.socket = null;
         this.connectThread = new Thread(new ConnectTask(this, url));
         this.connectThread.start();
      }
   }

   public final void send(DataStream packet) {
      this.sender.enqueue(packet);
   }

   /**
    * synchronized, so concurrent calls cannot interleave their bytes on the stream; output must
    * already be set.
    */
   private synchronized void writePacket(DataStream packet) {
      byte[] payload = packet.toByteArray();

      // Any IOException ends the frame early and is ignored.
      try {
         // Once encryption is on, every byte is XORed with the rotating key
         if (this.encrypted) {
            byte type = this.encryptByte(packet.type);
            this.output.writeByte(type);
         } else {
            this.output.writeByte(packet.type);
         }

         if (payload != null) {
            int length = payload.length;
            if (this.encrypted) {
               // The length goes out high byte first, the same order writeShort uses when
               // unencrypted.
               byte high = this.encryptByte((byte)(length >> 8));
               this.output.writeByte(high);
               byte low = this.encryptByte((byte)length);
               this.output.writeByte(low);
            } else {
               this.output.writeShort(length);
            }

            if (this.encrypted) {
               for(int i = 0; i < payload.length; ++i) {
                  // Overwrites the payload array's elements in place before they are written.
                  payload[i] = this.encryptByte(payload[i]);
               }
            }

            this.output.write(payload);
            // The counter adds 5 per packet on top of the payload length.
            this.bytesSent += 5 + payload.length;
         } else {
            // A packet with no payload still sends a zero length.
            this.output.writeShort(0);
            this.bytesSent += 5;
         }

         this.output.flush();
      } catch (IOException e) {
      }
   }

   private byte encryptByte(byte value) {
      // XORs the key byte at keyIndexOut with value; key byte 0x5A and value 0x0F give 0x55.
      byte result = (byte)(this.key[this.keyIndexOut++] & 255 ^ value & 255);
      // With a 4-byte key, position 3 is used, then becomes 4 and wraps to 0.
      if (this.keyIndexOut >= this.key.length) {
         this.keyIndexOut = (byte)(this.keyIndexOut % this.key.length);
      }

      return result;
   }

   public final void disconnect() {
      this.resetConnection();
   }

   private void resetConnection() {
      // Clearing the key and both positions makes a later session start at key position 0 in each
      // direction.
      this.key = null;
      this.keyIndexIn = 0;
      this.keyIndexOut = 0;

      try {
         this.connected = false;
         this.connecting = false;
         // Closes the socket, then output, then input; an exception skips the remaining steps and
         // is only printed.
         if (this.socket != null) {
            ((Connection)this.socket).close();
            this.socket = null;
         }

         if (this.output != null) {
            this.output.close();
            this.output = null;
         }

         if (this.input != null) {
            this.input.close();
            this.input = null;
         }

         this.readerThread = null;
         System.gc();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   static Thread getConnectThread(SocketClient client) {
      return client.connectThread;
   }

   static SocketConnection getSocket(SocketClient client) {
      return client.socket;
   }

   static void setSocket(SocketClient client, SocketConnection socket) {
      client.socket = socket;
   }

   static void setOutput(SocketClient client, DataOutputStream output) {
      client.output = output;
   }

   static PacketSender getSender(SocketClient client) {
      return client.sender;
   }

   static void sendPacket(SocketClient client, DataStream packet) {
      client.writePacket(packet);
   }

   static void resetClient(SocketClient client) {
      client.resetConnection();
   }

   static byte encryptByteOf(SocketClient client, byte value) {
      // Same as encryptByte but advances keyIndexIn, the incoming position; key must be set.
      byte result = (byte)(client.key[client.keyIndexIn++] & 255 ^ value & 255);
      if (client.keyIndexIn >= client.key.length) {
         client.keyIndexIn = (byte)(client.keyIndexIn % client.key.length);
      }

      return result;
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("sm");
      instance = new SocketClient();
   }

   public static void staticSuperCleaningRoutine() {
      // Drops the singleton, so getInstance returns null until staticClinitSuperClone makes a new
      // one.
      instance = null;
      timedOut = false;
   }
}
