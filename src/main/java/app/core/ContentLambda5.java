/*
 * Composable body that lays out a full-size column and places the caller's ColumnScope content
 * inside it. It opens replaceable groups and a reusable layout node, then sets the node's measure
 * policy, composition locals and key hash. After calling the content it closes every group and the
 * node in reverse order. When the composer reports skipping and the change bits allow it, the
 * whole body is skipped instead.
 */
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContentLambda5 extends Lambda implements Function2 {
    public final Function3<ColumnScope, Composer, Integer, Unit> content;
    public final int flags;

    public ContentLambda5(Function3<? super ColumnScope, ? super Composer, ? super Integer, Unit> function3, int i) {
        super(2);
        this.content = (Function3<ColumnScope, Composer, Integer, Unit>) function3;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Work is skipped when the change bits masked by 11 equal 2 and getSkipping() reports true.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            // Moves flags bits 0 to 2 up to bits 9 to 11 and sets the low bits to 6. For example,
            // flags 1 gives 512 | 6 = 518, and flags 2 gives 1024 | 6 = 1030.
            int i = this.flags << 9 & 0x1c00 | 6;
            // Every group and node opened from here on must be closed by the end calls at the
            // bottom in reverse order. Removing one breaks the composer's group nesting.
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int keyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap tracker = composer.getCurrentCompositionLocalMap();
            kotlin.jvm.functions.Function0 eVar2 = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            ComposableLambda wrapWithSecondaryContent = ComposeLambdas.wrapWithSecondaryContent(modifier);
            // The low four bits of i are always 6, so i << 3 & 0x70 is 0x30. Shifting that by 9
            // and masking with 0x1c00 leaves 0, which makes i2 equal 6 for any flags.
            int i2 = (i << 3 & 0x70) << 9 & 0x1c00 | 6;
            // Composition stops here when the composer's applier is not an Applier, before any
            // node is touched.
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A new node is created while getInserting() is true. Otherwise the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(eVar2);
            } else {
                composer.useNode();
            }
            ComposeInterop.set(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeInterop.set(composer, tracker, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 keyHashUpdater = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is bound only when the node is new or the remembered value differs from
            // the current hash. This avoids redundant updates during recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                TextInputHelper.bindFragment(keyHash, composer, keyHash, keyHashUpdater);
            }
            ComposeHelpers.invokeContent(i2 >> 3 & 0x70, wrapWithSecondaryContent, new ComposerUpdater<>(composer), composer, 2058660585);
            ColumnScopeInstance scope = ColumnScopeInstance.INSTANCE;
            // Keeps flags bits 1 and 2, now at bits 4 and 5, and sets the low bits to 6. flags 2
            // gives 1030 >> 6 = 16, then 16 & 0x70 = 16, and 16 | 6 = 22.
            Integer changed = i >> 6 & 0x70 | 6;
            this.content.invoke(scope, composer, changed);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
