package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.ui.layout.LayoutKt;

final class KurzstreckeRowContent extends Lambda implements Function2 {
    public static final KurzstreckeRowContent INSTANCE = new KurzstreckeRowContent();

    public KurzstreckeRowContent() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.u()) {
            Composer.Companion composeKeys = Composer.Companion;
            androidx.compose.ui.Alignment.Horizontal alignment = ((yc.a) null).l;
            composer.e(-483455358);
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            gp5 measurePolicy = ColumnKt.columnMeasurePolicy(bq.c, alignment, composer, 0);
            composer.e(-1323940314);
            int iqCompressionMode = composer.D();
            PersistentCompositionLocalMap currentInfoPerAsset = composer.z();
            ComposeUiNode.b0.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            ComposableLambda composableLambdaWrapWithSecondaryContent = LayoutKt.modifierMaterializerOf(modifier);
            // If w() is not a vp, ComposablesKt.invalidApplier() runs, and the throw null after it stops the method even
            // if V() returns.
            if (!(composer.w() instanceof vp)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.t();
            // Exactly one of s(nodeFactory) or B() runs, chosen by l(), before the ComposeInterop.set calls.
            if (composer.l()) {
                composer.s(nodeFactory);
            } else {
                composer.B();
            }
            ComposeInterop.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeInterop.set(composer, currentInfoPerAsset, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            de1$a$a resetLambda = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // mc3.d is skipped while l() is false and the value in the slot still equals D().
            if (composer.l() || !Intrinsics.areEqual(composer.f(), iqCompressionMode)) {
                mc3.d(iqCompressionMode, composer, iqCompressionMode, resetLambda);
            }
            lk.c(0, composableLambdaWrapWithSecondaryContent, new cn8<>(composer), composer, 2058660585);
            kh9.b("Kurzstrecke", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            TicketTheme currentInfoPerAsset2 = TicketTheme.INSTANCE;
            currentInfoPerAsset2.getClass();
            // This line passes the TicketTheme subtitle style, which is why its mask is 65534
            // instead of 131070.
            kh9.b("nur Hamburg AB", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TicketTheme.current(composer).subtitleStyle, composer, 6, 0, 65534);
            // Children go between lk.c and this closing run. Keep G, H, G, G in this order after
            // the last child.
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
