/*
 * Runs one socket connection attempt on its own thread for a SocketClient. It starts a
 * TimeoutWatchdog, opens the socket and both streams, starts the sender and reader threads and
 * writes a first packet. The watchdog and this task share the client's connecting flag and the
 * static timedOut flag, so after a timeout only the watchdog calls the listener's onStart.
 */
package unnamed;

import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

import multime.MultiME;
import multime.io.FakeConnector;

final class ConnectTask implements Runnable {
   private final String url;
   final SocketClient client;

   static {
      MultiME.classLoaded("sl");
   }

   ConnectTask(SocketClient client, String url) {
      this.client = client;
      this.url = url;
   }

   public final void run() {
      // Cleared before the watchdog starts, so a flag left from an earlier attempt cannot hide
      // this attempt's failure; the watchdog is built inside run, so it records this thread as its
      // attempt.
      SocketClient.timedOut = false;
      (new Thread(new TimeoutWatchdog(this))).start();
      this.client.connecting = true;
      // Priority 1 is Thread.MIN_PRIORITY.
      Thread.currentThread().setPriority(1);
      // connected becomes true before the socket exists, so isConnected reports true while the
      // attempt is still pending.
      this.client.connected = true;

      try {
         SocketClient.setSocket(this.client, (SocketConnection)FakeConnector.open(this.url));
         SocketClient.setOutput(this.client, ((OutputConnection)SocketClient.getSocket(this.client)).openDataOutputStream());
         this.client.input = ((InputConnection)SocketClient.getSocket(this.client)).openDataInputStream();
         (new Thread(SocketClient.getSender(this.client))).start();
         this.client.readerThread = new Thread(new PacketReader(this.client));
         this.client.readerThread.start();
         this.client.lastPingTime = System.currentTimeMillis();
         // Written directly rather than queued, so this packet goes out before connecting is
         // cleared below; until then the watchdog treats the attempt as pending.
         SocketClient.sendPacket(this.client, new DataStream((byte)-27));
         this.client.connecting = false;
      } catch (Exception e) {
         try {
            // The pause lets a watchdog that fired meanwhile set timedOut before it is read.
            Thread.sleep(500L);
         } catch (InterruptedException interrupted) {
         }

         // The watchdog already reported the failure
         if (SocketClient.timedOut) {
            return;
         }

         if (this.client.listener != null) {
            this.client.disconnect();
            this.client.listener.onStart();
         }
      }

   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("sl");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
