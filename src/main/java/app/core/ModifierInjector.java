/*
 * Three-argument composable lambda that applies a captured Modifier to a node being built. It
 * takes the node's composer from a ComposerUpdater and the current Composer, materializes the
 * modifier with the current composition locals, and writes it through the setModifier setter. It
 * then stores the compound key hash on the node. The third argument is only read as a number.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.CompositionLocalMapInjectionElement;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

public final class ModifierInjector extends Lambda implements Function3 {
    public final androidx.compose.ui.Modifier $modifier;

    public ModifierInjector(androidx.compose.ui.Modifier eVar) {
        super(3);
        this.$modifier = eVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer scopeState = ((ComposerUpdater) obj).composer;
        Composer state = (Composer) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(scopeState, "$this$null");
        boolean composeKeys = ComposerKt.isTraceInProgress();
        // The key hash is written only while inserting or when it differs from the remembered
        // value, so recomposition with an unchanged hash skips the write.
        int i = state.getCompoundKeyHash();
        androidx.compose.ui.Modifier fragment = this.$modifier;
        Intrinsics.checkNotNullParameter(fragment, "modifier");
        // The modifier is wrapped with a CompositionLocalMapInjectionElement only when it differs
        // from androidx.compose.ui.Modifier.Companion; otherwise it is used as is.
        androidx.compose.ui.Modifier modifier = fragment != androidx.compose.ui.Modifier.Companion
                ? androidx.compose.ui.ComposedModifierKt.materializeModifier(state, new CompositionLocalMapInjectionElement(state.getCurrentCompositionLocalMap()).then(fragment)) : fragment;
        // This group start must stay paired with endReplaceableGroup below, around both node
        // writes, or the composer's group structure breaks.
        scopeState.startReplaceableGroup(509942095);
        NodeCallbacks.Companion.getClass();
        ComposeInterop.set(scopeState, modifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
        final kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (scopeState.getInserting() || !Intrinsics.areEqual(scopeState.rememberedValue(), i)) {
            TextInputHelper.bindFragment(i, scopeState, i, setKeyHash);
        }
        scopeState.endReplaceableGroup();
        return Unit.INSTANCE;
    }
}
