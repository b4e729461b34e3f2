package app.core;

final class NullInitializer extends i05 implements nm3 {
   @Override
   public final Object b() {
      return null;
   }

   protected NullInitializer() {
      super(0);
   }
}
