package app.core;

public final class ZeroIntLambda extends i05 implements pm3 {

   public static final ZeroIntLambda INSTANCE = new ZeroIntLambda(1);

   public ZeroIntLambda(int arity) {
      super(arity);
   }

   @Override
   public final Object L(Object it) {
      ((Number) it).intValue();
      return 0;
   }
}
