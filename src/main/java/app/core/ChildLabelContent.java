package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.node.e$a;

final class ChildLabelContent extends Lambda implements Function2 {
    public static final ChildLabelContent INSTANCE = new ChildLabelContent();

    public ChildLabelContent() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.u()) {
            ef1$b composeKeys = ef1.a_4;
            // This layout passes the modifier from e.h(..., 0.0f, 4, 1) to m15.b, where the other
            // layouts hand over the plain modifier.
            androidx.compose.ui.e modifierH = androidx.compose.foundation.layout.e.h(androidx.compose.ui.e.a.c, 0.0f, 4, 1);
            bq.h spacingSpacedBy = bq.g(8);
            ea0.a alignment = ((yc.a) null).l;
            composer.e(-483455358);
            // This uses the same n81.a as KurzstreckeRowContent, but with bq.g(8) instead of bq.c.
            gp5 measurePolicy = n81.a(spacingSpacedBy, alignment, composer);
            composer.e(-1323940314);
            int iqCompressionMode = composer.D();
            o17 currentInfoPerAsset = composer.z();
            de1.b0.getClass();
            e$a nodeFactory = de1.a.b_3;
            fb1 composableLambdaWrapWithSecondaryContent = m15.b(modifierH);
            // If w() is not a vp, a22.V() runs and then throw null, so the node calls below never
            // run.
            if (!(composer.w() instanceof vp)) {
                a22.V();
                throw null;
            }
            composer.t();
            if (composer.l()) {
                composer.s(nodeFactory);
            } else {
                composer.B();
            }
            sm1.t(composer, measurePolicy, de1.a.f_3);
            sm1.t(composer, currentInfoPerAsset, de1.a.e_3);
            de1$a$a resetLambda = de1.a.i;
            if (composer.l() || !Intrinsics.areEqual(composer.f(), iqCompressionMode)) {
                mc3.d(iqCompressionMode, composer, iqCompressionMode, resetLambda);
            }
            lk.c(0, composableLambdaWrapWithSecondaryContent, new cn8<>(composer), composer, 2058660585);
            // The child icon is emitted before the "Child" text.
            s74.a(yq6.a(eos.uptrade.ui_components.R.drawable.eos_ui_ic_person_child, composer), null, null, 0L, composer, 56, 12);
            kh9.b("Child", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            // The closers G, H, G, G must stay after the last child and in this order.
            composer.G();
            composer.H();
            composer.G();
            composer.G();
        } else {
            composer.x();
        }
        return Unit.INSTANCE;
    }
}
