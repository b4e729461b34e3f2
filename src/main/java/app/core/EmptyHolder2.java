/*
 * Holds one shared instance of the empty nested Empty class as a static constant.
 */
package app.core;

public abstract class EmptyHolder2 {
   public static final Empty empty = new Empty();

   public static final class Empty {
   }
}
