package app.core;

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
        StateMachineApi composer = ((UpdaterScope) scope).composer;
        StateMachineApi parentComposer = (StateMachineApi) composerArg;
        ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(composer, "$this$null");
        boolean composeKeys = ComposerKt.isTraceInProgress();
        int count = parentComposer.getCount();
        // The modifier is resolved against the parent composer before it is applied.
        androidx.compose.ui.Modifier modifier = androidx.compose.ui.c.b(parentComposer, this.$modifier);
        composer.setIndex(509942095);
        NodeCallbacks.callbacks.getClass();
        FloatPacker.set(composer, modifier, NodeCallbacks.Lambdas.onDeactivateLambda);
        NodeCallbacks.Lambdas.ResetLambda block = NodeCallbacks.Lambdas.setViewConfigurationLambda;
        // Rebinding happens when the composer is ready or the stored value differs from the count;
        // an unchanged count skips it.
        if (composer.isReady() || !Intrinsics.areEqual(composer.getValue(), count)) {
            TextInputHelper.bindFragment(count, composer, count, block);
        }
        composer.endStructure();
        return Unit.INSTANCE;
    }
}
