package app.core;

/**
 * A shared KeyContext that holds no entries. Every lookup by key fails and every containment test
 * reports false.
 */
public final class EmptyKeyContext extends KeyContext {
   public static final EmptyKeyContext instance = new EmptyKeyContext();

   @Override
   public final Object get(ElementKey key) {
      Checks.checkParameter(key, "key");
      // No value can ever be returned, so any call ends in an IllegalStateException once the key
      // has passed the null check.
      throw new IllegalStateException("".toString());
   }

   @Override
   public final boolean containsKey(ContextKey<?> key) {
      Checks.checkParameter(key, "key");
      return false;
   }
}
