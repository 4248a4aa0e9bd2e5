package unnamed;

import javax.microedition.io.Connection;

import multime.MultiME;

final class ConnectTimeout implements Runnable {
   private ConnectThread connectThread;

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

      if (this.connectThread.manager.connecting) {
         try {
            ((Connection)SocketManager.getSocket(this.connectThread.manager)).close();
         } catch (Exception e) {
            ;
         }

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
