/*
 * Owns the single client connection. connect starts a ConnectThread that fills in the socket and
 * streams, send hands packets to a PacketQueue, and writePacket frames each packet onto the output
 * stream. Frames may be XOR-encrypted with a key, using separate running positions for outgoing
 * and incoming bytes. The key and both positions are reset whenever the streams close.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connection;
import javax.microedition.io.SocketConnection;

import multime.MultiME;

public final class SocketManager implements SessionHandler {
   private static SocketManager instance;
   private SocketConnection socket;
   public DataInputStream input;
   private DataOutputStream output;
   public boolean connected;
   public boolean connecting;
   private final PacketQueue sender = new PacketQueue(this);
   public Thread receiveThread;
   private Thread connectThread;
   public ConnectionListener listener;
   public int bytesSent;
   public int sendCount;
   boolean encryptionEnabled;
   /**
    * Must be set and non-empty before encryptionEnabled is true, since both XOR helpers index it
    * directly.
    */
   public byte[] key = null;
   private byte sendKeyIndex;
   private byte receiveKeyIndex;
   /**
    * Stamped once the connect thread has started the sender and receive threads.
    */
   long lastActivity;
   public String message = "";
   /**
    * Static, so it spans attempts: cleared at the start of each ConnectThread run and raised by a
    * timeout.
    */
   public static boolean closing;

   static {
      MultiME.classLoaded("ge");
      instance = new SocketManager();
   }

   public static SocketManager getInstance() {
      return instance;
   }

   public final boolean isConnected() {
      return this.connected;
   }

   public final void setListener(ConnectionListener connectionListener) {
      this.listener = connectionListener;
   }

   public final void connect(String string) {
      // Ignored while a connection is open or being made. Each attempt resets encryption and the
      // socket, and its Thread is kept so a stale timeout can tell it is no longer current.
      if (!this.connected && !this.connecting) {
         this.encryptionEnabled = false;
         this.socket = null;
         this.connectThread = new Thread(new ConnectThread(this, string));
         this.connectThread.start();
      }
   }

   public final void send(Packet packet) {
      // Queued rather than written here; the queue ends up in writePacket, the synchronized path
      // that writes.
      this.sender.send(packet);
   }

   /**
    * Synchronized, so frames written from different threads never interleave on the stream.
    */
   private synchronized void writePacket(Packet packet) {
      byte[] payload = packet.getPayload();
      
      try {
         // Frame layout: one type byte, a two-byte big-endian length, then the payload. With
         // encryption, each of these bytes passes through encryptByte in order, so the key
         // position advances by 3 plus the payload length.
         if (this.encryptionEnabled) {
            this.output.writeByte(this.encryptByte(packet.type)); 
         } else {
            this.output.writeByte(packet.type);
         }

         if (payload != null) {
            int length = payload.length;
            
            if (this.encryptionEnabled) {
               this.output.writeByte(this.encryptByte((byte) (length >> 8))); 
               this.output.writeByte(this.encryptByte((byte) length)); 
            } else {
               this.output.writeShort(length);
            }

            if (this.encryptionEnabled) { 
               // Encrypts the payload array in place, so the array getPayload returned holds the
               // encrypted bytes afterwards.
               for (int i = 0; i < payload.length; i++) {
                  payload[i] = this.encryptByte(payload[i]); 
               }
            }

            this.output.write(payload);
            this.bytesSent += 5 + payload.length;
         } else {
            // A null payload goes out as length 0.
            this.output.writeShort(0);
            this.bytesSent += 5;
         }
         this.output.flush();
      } catch (IOException e) {
         
      }

   }

   // XOR with the key, advancing the outgoing key position
   private byte encryptByte(byte b) {
      // Example: with a key of length 4 and sendKeyIndex 3, key[3] is used and the index wraps
      // back to 0.
      byte encrypted = (byte) ((b & 0xFF) ^ (this.key[this.sendKeyIndex++] & 0xFF)); 
      if (this.sendKeyIndex >= this.key.length) { 
         this.sendKeyIndex = (byte) (this.sendKeyIndex % this.key.length); 
      }
      return encrypted;
   }

   public final void disconnect() {
      closeStreams();
   }

   private void closeStreams() {
      // Clearing the key and both positions makes the next session's keystreams start again at
      // position 0.
      this.key = null;
      this.receiveKeyIndex = 0;
      this.sendKeyIndex = 0;

      try {
         this.connected = false;
         this.connecting = false;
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

         this.receiveThread = null;
         System.gc();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * These package-level accessors let ConnectThread and ConnectTimeout reach the private fields.
    */
   static SocketConnection getSocket(SocketManager manager) {
      return manager.socket;
   }

   static void setSocket(SocketManager manager, SocketConnection socket) {
      manager.socket = socket;
   }

   static void setOutput(SocketManager manager, DataOutputStream output) {
      manager.output = output;
   }

   static PacketQueue getSender(SocketManager manager) {
      return manager.sender;
   }

   static void sendPacket(SocketManager manager, Packet packet) {
      manager.writePacket(packet);
   }

   static Thread getConnectThread(SocketManager manager) {
      return manager.connectThread;
   }

   static void disconnectFrom(SocketManager manager) {
      manager.closeStreams();
   }

   // XOR with the key, advancing the incoming key position
   static byte encryptFor(SocketManager manager, byte b) {
      // Incoming counterpart of encryptByte, stepping receiveKeyIndex instead; because XOR undoes
      // itself, the same step decrypts.
      byte encrypted = (byte) ((b & 0xFF) ^ (manager.key[manager.receiveKeyIndex++] & 0xFF)); 
      if(manager.receiveKeyIndex >= manager.key.length) {
         manager.receiveKeyIndex = (byte)(manager.receiveKeyIndex % manager.key.length);
      }

      return encrypted;
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("ge");
      // Rebuilding the instance gives a fresh manager with no socket, key or listener.
      instance = new SocketManager();
   }

   public static void staticSuperCleaningRoutine() {
      instance = null;
      // closing is static and lives apart from the instance, so it is reset here as well.
      closing = false;
   }
}
