/*
 * Opens one server connection on its own thread. It arms a ConnectTimeout, opens the socket and
 * both data streams into the SocketManager, starts the sender queue and the receive loop, then
 * writes a first packet straight through the manager. On any failure it waits half a second and,
 * unless the timeout already ended the attempt, disconnects and tells the listener.
 */
package unnamed;

import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

import multime.MultiME;
import multime.io.FakeConnector;

final class ConnectThread implements Runnable {
  final SocketManager manager;
  private final String url;
  
  ConnectThread(SocketManager manager, String url) {
    this.manager = manager;
    this.url = url;
  }
   
  public final void run() {
    // Cleared first so that a closing flag left set by an earlier timed-out attempt does not
    // silence this attempt's failure path.
    SocketManager.closing = false;
    new Thread(new ConnectTimeout(this)).start();
    manager.connecting = true;
    Thread.currentThread().setPriority(Thread.MIN_PRIORITY);

    manager.connected = true;

    try {
      SocketManager.setSocket(manager, (SocketConnection) FakeConnector.open(url));
      SocketManager.setOutput(manager, ((OutputConnection) SocketManager.getSocket(manager)).openDataOutputStream());
      manager.input = ((InputConnection) SocketManager.getSocket(manager)).openDataInputStream();

      new Thread(SocketManager.getSender(manager)).start();
      manager.receiveThread = new Thread(new ReceiveLoop(manager));
      manager.receiveThread.start();
      manager.lastActivity = System.currentTimeMillis();

      SocketManager.sendPacket(manager, new Packet((byte) -27));
      // Clearing connecting here stops ConnectTimeout from closing the socket when its 20 seconds
      // run out.
      manager.connecting = false;
    } catch (Exception e) {
      try {
        Thread.sleep(500L);
      } catch (InterruptedException sleepEx) {}

      // The timeout has already closed the socket and notified the listener, so returning here
      // avoids a second onDisconnect.
      if (SocketManager.closing)
        return;
      if (manager.listener != null) {
        manager.disconnect();
        manager.listener.onDisconnect();
      }
    }
  }

  static {
    MultiME.classLoaded("gd");
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("gd");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
