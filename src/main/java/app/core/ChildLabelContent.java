package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.res.PainterResources_androidKt;

final class ChildLabelContent extends Lambda implements Function2 {
    public static final ChildLabelContent INSTANCE = new ChildLabelContent();

    public ChildLabelContent() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.u()) {
            Composer.Companion composeKeys = Composer.Companion;
            // This layout passes the modifier from e.h(..., 0.0f, 4, 1) to LayoutKt.modifierMaterializerOf, where the other
            // layouts hand over the plain modifier.
            androidx.compose.ui.Modifier modifierH = ComposeInterop.modifierPadding(androidx.compose.ui.Modifier.Companion, 0.0f, 4);
            bq.h spacingSpacedBy = bq.g(8);
            androidx.compose.ui.Alignment.Horizontal alignment = ((yc.a) null).l;
            composer.e(-483455358);
            // This uses the same ColumnKt.columnMeasurePolicy as KurzstreckeRowContent, but with bq.g(8) instead of bq.c.
            gp5 measurePolicy = ColumnKt.columnMeasurePolicy(spacingSpacedBy, alignment, composer, 0);
            composer.e(-1323940314);
            int iqCompressionMode = composer.D();
            PersistentCompositionLocalMap currentInfoPerAsset = composer.z();
            ComposeUiNode.b0.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            ComposableLambda composableLambdaWrapWithSecondaryContent = LayoutKt.modifierMaterializerOf(modifierH);
            // If w() is not a vp, ComposablesKt.invalidApplier() runs and then throw null, so the node calls below never
            // run.
            if (!(composer.w() instanceof vp)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.t();
            if (composer.l()) {
                composer.s(nodeFactory);
            } else {
                composer.B();
            }
            ComposeInterop.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeInterop.set(composer, currentInfoPerAsset, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            de1$a$a resetLambda = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.l() || !Intrinsics.areEqual(composer.f(), iqCompressionMode)) {
                mc3.d(iqCompressionMode, composer, iqCompressionMode, resetLambda);
            }
            lk.c(0, composableLambdaWrapWithSecondaryContent, new cn8<>(composer), composer, 2058660585);
            // The child icon is emitted before the "Child" text.
            IconKt.a(PainterResources_androidKt.painterResource(eos.uptrade.ui_components.R.drawable.eos_ui_ic_person_child, composer, 0), null, null, 0L, composer, 56, 12);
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
