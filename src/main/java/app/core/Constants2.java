/*
 * Shared constants: two LabeledText names that refer to the same TextDefaults.DEFAULT object, and
 * two FontWeight values, MAIN and SINGLE.
 */
package app.core;

public final class Constants2 {
   public static final LabeledText ioScheduler = TextDefaults.DEFAULT;
   public static final LabeledText defaultScheduler;
   public static final FontWeight mainScheduler;
   public static final FontWeight singleScheduler;

   static {
      defaultScheduler = ioScheduler;
      mainScheduler = FontWeight.MAIN;
      singleScheduler = FontWeight.SINGLE;
   }
}
