package app.core;

import android.view.View;

public final class PrefetchContentKt {
    public static final void Prefetcher(u35 prefetchState, z25 itemContentFactory, s29 subcomposeLayoutState, fe1 composer, int changed) {
        vi4.f(prefetchState, "prefetchState");
        vi4.f(itemContentFactory, "itemContentFactory");
        vi4.f(subcomposeLayoutState, "subcomposeLayoutState");
        je1 composerImpl = composer.p(1113453182);
        ef1.b marker = ef1.a_4;
        View view = (View) composerImpl.m(androidx.compose.ui.platform.d.f_3);
        composerImpl.e(1618982084);
        // The remembered v35 is rebuilt when the layout state, prefetch state or view changes. A
        // new itemContentFactory alone keeps the old instance.
        boolean invalid = composerImpl.I(subcomposeLayoutState) | composerImpl.I(prefetchState) | composerImpl.I(view);
        Object remembered = composerImpl.g0();
        // It is also created on first composition, when nothing has been remembered yet.
        if (invalid || remembered == fe1.a.a) {
            composerImpl.K0(new v35(prefetchState, subcomposeLayoutState, itemContentFactory, view));
        }
        composerImpl.W(false);
        kq7 scope = composerImpl.Z();
        // A null scope means no restart is registered for this call.
        if (scope != null) {
            // Re-runs this composable when the scope is recomposed
            final class RestartBlock extends i05 implements dn3 {
                public RestartBlock() {
                    super(2);
                }

                @Override
                public final Object invoke(Object first, Object second) {
                    fe1 nextComposer = (fe1) first;
                    ((Number) second).intValue();
                    // The restart passes changed with bit 0 set through ro2.d0.
                    int updatedChanged = ro2.d0(changed | 1);
                    z25 factory = itemContentFactory;
                    s29 layoutState = subcomposeLayoutState;
                    PrefetchContentKt.Prefetcher(prefetchState, factory, layoutState, nextComposer, updatedChanged);
                    return rba.a;
                }
            }
            scope.d = new RestartBlock();
        }
    }
}
