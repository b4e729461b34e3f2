package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.res.PainterResources_androidKt;

final class SingleTicketRowContent extends Lambda implements Function2 {
    public static final SingleTicketRowContent INSTANCE = new SingleTicketRowContent();

    public SingleTicketRowContent() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.u()) {
            Composer.Companion composeKeys = Composer.Companion;
            bq.h spacingSpacedBy = bq.g(8);
            androidx.compose.ui.Alignment.Vertical alignment = ((yc.a) null).i;
            composer.e(693286680);
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            gp5 measurePolicy = e28.a(spacingSpacedBy, alignment, composer);
            composer.e(-1323940314);
            int iqCompressionMode = composer.D();
            PersistentCompositionLocalMap currentInfoPerAsset = composer.z();
            ComposeUiNode.b0.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            ComposableLambda composableLambdaWrapWithSecondaryContent = LayoutKt.modifierMaterializerOf(modifier);
            // If w() is not a vp, the method ends in ComposablesKt.invalidApplier() and then throw null, so no node calls
            // run.
            if (!(composer.w() instanceof vp)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.t();
            // Either s(nodeFactory) or B() must run, depending on l(), before the two ComposeInterop.set calls.
            if (composer.l()) {
                composer.s(nodeFactory);
            } else {
                composer.B();
            }
            ComposeInterop.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeInterop.set(composer, currentInfoPerAsset, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            de1$a$a resetLambda = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // mc3.d is skipped only while l() is false and the slot already equals D().
            if (composer.l() || !Intrinsics.areEqual(composer.f(), iqCompressionMode)) {
                mc3.d(iqCompressionMode, composer, iqCompressionMode, resetLambda);
            }
            lk.c(0, composableLambdaWrapWithSecondaryContent, new cn8<>(composer), composer, 2058660585);
            // The ticket icon is emitted before the text, so it precedes the label in this layout.
            IconKt.a(PainterResources_androidKt.painterResource(eos.uptrade.ui_components.R.drawable.eos_ui_ic_ticket, composer, 0), null, null, 0L, composer, 56, 12);
            kh9.b("Single Ticket", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            // The closing run G, H, G, G must stay after the last child and in this order.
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
