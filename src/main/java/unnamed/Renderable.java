/*
 * Base class whose update and draw do nothing; subclasses override the hooks they need.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public class Renderable {
   static {
      MultiME.classLoaded("sp");
   }

   public void update() {
   }

   public void draw(Graphics g) {
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("sp");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
