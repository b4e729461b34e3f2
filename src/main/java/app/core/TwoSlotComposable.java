package app.core;

public final class TwoSlotComposable extends i05 implements dn3 {
   public final dn3<fe1, Integer, rba> $first;
   public final dn3<fe1, Integer, rba> $second;
   public final int $$changed;

   public TwoSlotComposable(int changed, dn3 first, dn3 second) {
      super(2);
      this.$first = first;
      this.$second = second;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object force) {
      fe1 $composer = (fe1) composer;
      ((Number) force).intValue();
      // The low bit is set on the saved changed flags before they reach TabView.Two. The force
      // argument is read and ignored.
      TabView.Two(this.$first, this.$second, $composer, ro2.d0(this.$$changed | 1));
      return rba.a;
   }
}
