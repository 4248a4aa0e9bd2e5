package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/** Copy B's game canvas: the frame loop, the screen metrics and the status line. */
public class StatusReporterAlt extends Canvas implements Runnable {
     public static StatusReporterAlt mainScreen;
     public static int frameCount;
     static String status;

     public final void run() {
          while (true) {
               frameCount++;
               repaint();
               serviceRepaints();
               try {
                    Thread.sleep(50);
               } catch (InterruptedException e) {
                    return;
               }
          }
     }

     protected final void paint(Graphics g) {
          g.setColor(0xFFFFFF);
          g.fillRect(0, 0, getWidth(), getHeight());
          if (status != null) {
               g.setColor(0);
               g.drawString(status, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.BASELINE);
          }
     }

     public static void showStatus(String text) {
          status = text;
     }
}
