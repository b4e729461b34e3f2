package app.core;

public final class DrawBox {

   public static final void DrawLayer(androidx.compose.ui.e modifier, pm3<? super ki2, rba> onDraw, fe1 $composer, int $changed) {
      vi4.f(modifier, "modifier");
      vi4.f(onDraw, "onDraw");
      je1 composer = $composer.p(-932836462);
      int dirty;
      // Bits in mask 14 carry the modifier's change state. When the caller left them unset, 4
      // marks it changed and 2 marks it unchanged.
      if (($changed & 14) == 0) {
         dirty = (composer.I(modifier) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }

      // Mask 91 keeps both parameter slots and the low force bit. 18 is 2|16, meaning both are
      // unchanged and nothing is forced, so the only way to skip is through composer.x.
      if (((($changed & 112) == 0 ? dirty | (composer.j(onDraw) ? 32 : 16) : dirty) & 91) == 18 && composer.u()) {
         composer.x();
      } else {
         ef1$b companion = ef1.a_4;
         ro2.g(androidx.compose.ui.draw.a.a(modifier, onDraw), composer, 0);
      }

      kq7 endRestartGroup = composer.Z();
      if (endRestartGroup != null) {
         // restarts this group with the same arguments on recomposition
         final class RestartLambda extends i05 implements dn3 {
            public RestartLambda() {
               super(2);
            }

            @Override
            public final Object invoke(Object o, Object o1) {
               fe1 nextComposer = (fe1) o;
               ((Number) o1).intValue();
               int changedFlags = ro2.d0($changed | 1);
               DrawBox.DrawLayer(modifier, onDraw, nextComposer, changedFlags);
               return rba.a;
            }
         }
         endRestartGroup.d = new RestartLambda();
      }

   }
}
