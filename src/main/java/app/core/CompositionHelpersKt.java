package app.core;

import java.util.Arrays;

public final class CompositionHelpersKt {
    public static final void provideValues(final bj7<?>[] values, final dn3<? super fe1, ? super Integer, rba> content, fe1 composer, final int changed) {
        vi4.f(values, "values");
        vi4.f(content, "content");
        je1 $composer = composer.p(-1390796515);
        ef1$b composeKeys = ef1.a_4;
        $composer.B0(values);
        // Content gets the caller's flag bits shifted down by three and masked with 14, e.g.
        // changed 22 gives (22 >> 3) & 14 = 2.
        content.invoke($composer, Integer.valueOf((changed >> 3) & 14));
        $composer.Y();
        kq7 recomposeScope = $composer.Z();
        if (recomposeScope != null) {
            // Re-runs this call with a copy of the values when the scope is recomposed
            final class RestartBlock extends i05 implements dn3 {
                RestartBlock() {
                    super(2);
                }

                @Override
                public final Object invoke(Object cmp, Object num) {
                    ((Number) num).intValue();
                    // The rerun gets its own copy of values, and 1 is ORed into changed before
                    // ro2.d0.
                    CompositionHelpersKt.provideValues((bj7[]) Arrays.copyOf(values, values.length), content, (fe1) cmp, ro2.d0(changed | 1));
                    return rba.a;
                }
            }
            recomposeScope.d = new RestartBlock();
        }
    }

    public static kl2 createFactory(nm3 defaultFactory) {
        c29 policy = c29.a;
        vi4.f(defaultFactory, "defaultFactory");
        return new kl2<>(policy, defaultFactory);
    }

    public static final yu8 createDefaultFactory(final nm3 defaultFactory) {
        vi4.f(defaultFactory, "defaultFactory");
        return new yu8<>(defaultFactory);
    }
}
