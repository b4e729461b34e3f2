package app.core;

public final class ThrowingUnaryFunction extends i05 implements pm3 {
   @Override
   public final Object L(Object value) {
      ((Number)value).intValue();
      // Never returns. A non-Number argument fails at the cast, and otherwise throw null raises
      // NullPointerException.
      throw null;
   }

   protected ThrowingUnaryFunction() {
      super(0);
   }
}
