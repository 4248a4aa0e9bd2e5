package unnamed;

import javax.microedition.io.Connection;

import multime.MultiME;

final class TimeoutWatchdog implements Runnable {
   private ConnectTask connector;
   /** The connect thread of this attempt: a later attempt's connect is not this watchdog's to end. */
   private final Thread attempt = Thread.currentThread();

   static {
      MultiME.classLoaded("sn");
   }

   TimeoutWatchdog(ConnectTask connector) {
      this.connector = connector;
   }

   public final void run() {
      // Gives up on the connection if it is still pending after 20 seconds
      try {
         Thread.sleep(20000L);
      } catch (InterruptedException e) {
      }

      if (this.connector.client.connecting && SocketClient.getConnectThread(this.connector.client) == this.attempt) {
         try {
            ((Connection)SocketClient.getSocket(this.connector.client)).close();
         } catch (Exception e) {
         }

         SocketClient.timedOut = true;
         this.connector.client.connecting = false;
         this.connector.client.connected = false;
         this.connector.client.listener.onStart();
      }

   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("sn");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
