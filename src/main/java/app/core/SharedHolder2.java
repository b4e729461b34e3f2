/*
 * Process-wide mutable static slot for a ClientSession, with a stateless INSTANCE.
 */
package app.core;

public final class SharedHolder2 {
   public static ClientSession session;
   public static final SharedHolder2 INSTANCE = new SharedHolder2();
}
