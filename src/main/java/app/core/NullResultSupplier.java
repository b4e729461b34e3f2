package app.core;

public final class NullResultSupplier extends i05 implements nm3 {
   @Override
   public final Object b() {
      // Always throws NullPointerException, so b() never returns a value.
      throw null;
   }

   protected NullResultSupplier() {
      super(0);
   }
}
