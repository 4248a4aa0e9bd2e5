/*
 * Action that, when shown, copies one record's id into a static value chosen by a mode byte fixed
 * at construction.
 */
package unnamed;

import multime.MultiME;

final class ValueSetter implements Action2
{
   private final byte mode;   //2: Settings.value, otherwise Boss.value
   private final EntityRecord source;
   static {MultiME.classLoaded("za");}
   ValueSetter(byte _mode, EntityRecord _source)
   {mode = _mode;
    source = _source;
   }
   /**
    * Any mode other than 2, such as 0 or 5, writes Boss.value; repeated calls simply overwrite the
    * previous id.
    */
   public final void show()
   {if (mode == 2) Settings.value = source.id;
    else           Boss.value     = source.id;
   }
   public static void staticClinitSuperClone() {MultiME.classLoaded("za");}
   public static void staticSuperCleaningRoutine() {}
}
