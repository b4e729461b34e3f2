/*
 * Composable content lambda that applies a stored modifier to the current UI node. It materializes
 * the modifier against the parent composer, writes it through the node's set-modifier setter
 * inside a replaceable group, and rewrites the compound key hash only when needed.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

public final class ComposableLambda2 extends Lambda implements Function3 {
    public final androidx.compose.ui.Modifier $modifier;

    public ComposableLambda2(androidx.compose.ui.Modifier modifier) {
        super(3);
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = ((ComposerUpdater) scope).composer;
        Composer parentComposer = (Composer) composerArg;
        ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(composer, "$this$null");
        boolean composeKeys = ComposerKt.isTraceInProgress();
        // The parent composer's compound key hash is both the value compared with the remembered
        // one and the value handed to the key-hash setter.
        int count = parentComposer.getCompoundKeyHash();
        androidx.compose.ui.Modifier modifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(parentComposer, this.$modifier);
        composer.startReplaceableGroup(509942095);
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        ComposeInterop.set(composer, modifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
        final kotlin.jvm.functions.Function2 block = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key-hash setter runs when the node is first being inserted or when the remembered
        // hash differs from the current one, so recompositions with an unchanged hash skip it.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), count)) {
            TextInputHelper.bindFragment(count, composer, count, block);
        }
        composer.endReplaceableGroup();
        return Unit.INSTANCE;
    }
}
