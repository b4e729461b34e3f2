package app.core;

public final class v59 extends i05 implements nm3 {
   protected v59() {
      super(0);
   }

   /**
    * b() always throws a NullPointerException and never returns a value.
    */
   @Override
   public final Object b() {
      throw null;
   }
}
