package app.core;

public final class NullSupplier4 implements Provider2 {
   @Override
   public final Object get() {
      // Throwing null raises a NullPointerException, so every call fails.
      throw null;
   }
}
