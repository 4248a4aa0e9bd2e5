/*
 * Bounds one connect attempt to 20 seconds. After sleeping, it acts only if the manager is still
 * connecting and the manager's connect thread is still the one that created this object. It then
 * closes the socket, raises the static closing flag and reports a disconnect. An interrupted sleep
 * ends the wait early and goes straight to the same check.
 */
package unnamed;

import javax.microedition.io.Connection;

import multime.MultiME;

final class ConnectTimeout implements Runnable {
   private ConnectThread connectThread;
   /** The connect thread of this attempt: a later attempt's connect is not this timeout's to end. */
   private final Thread attempt = Thread.currentThread();

   static {
      MultiME.classLoaded("gf");
   }

   ConnectTimeout(ConnectThread connectThread) {
      this.connectThread = connectThread;
   }

   public final void run() {
      try {
         Thread.sleep(20000L);
      } catch (InterruptedException e) {
         ;
      }

      if (this.connectThread.manager.connecting && SocketManager.getConnectThread(this.connectThread.manager) == this.attempt) {
         // If the socket is not yet opened, or the close throws, the failure is ignored and the
         // flags and listener call still follow.
         try {
            ((Connection)SocketManager.getSocket(this.connectThread.manager)).close();
         } catch (Exception e) {
            ;
         }

         // Makes ConnectThread's failure path return without a second onDisconnect when the closed
         // socket makes its open or stream calls throw.
         SocketManager.closing = true;
         this.connectThread.manager.connecting = false;
         this.connectThread.manager.connected = false;
         this.connectThread.manager.listener.onDisconnect();
      }
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("gf");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
