/*
 * Holds one shared 14-element int array. Class load and staticClinitSuperClone allocate it, and
 * staticSuperCleaningRoutine releases it. run does nothing.
 */
package unnamed;

import multime.MultiME;

final class ScratchTask implements Runnable {
  static int[] buffer;

  final public void run() {}

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("gw");
    buffer = new int[14];
  }

  public static void staticSuperCleaningRoutine() {
    buffer = null;
  }

  static {
    MultiME.classLoaded("gw");
    buffer = new int[14];
  }

}
