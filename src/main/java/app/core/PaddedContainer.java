package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.ComposerKt;

public final class PaddedContainer extends Lambda implements Function2 {
    public final Function2<StateMachineApi, Integer, Unit> content;
    public final int contentFlags;


    public PaddedContainer(int i, Function2 function2) {
        super(2);
        this.content = function2;
        this.contentFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateMachineApi composition = (StateMachineApi) obj;
        // The same skip condition as other composable lambdas: flag bits equal to 2 plus an empty
        // composition means nothing is emitted.
        if ((((Number) obj2).intValue() & 11) == 2 && composition.isEmpty()) {
            composition.stop();
        } else {
            boolean composeKeys = ComposerKt.isTraceInProgress();
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            float padding = PaddedContainerDefaults.PADDING;
            androidx.compose.ui.Modifier modifier = ComposeInterop.modifierDefaultMinSize(companion, padding, padding);
            Alignments centerAlignment = ((Alignment2.Companion) null).Center;
            composition.setIndex(733328855);
            LeafNode measurePolicy = BoxKt.rememberBoxMeasurePolicy(
                centerAlignment,
                false,
                composition
            );
            composition.setIndex(-1323940314);
            int hash = composition.getCount();
            Tracker compositionLocalMap = composition.getTracker();
            kotlin.jvm.functions.Function0 function0 = NodeCallbacks.Lambdas.rootNodeProvider;
            ComposableLambda materializer = ComposeLambdas.materializerOf(modifier);

            // The composition must be backed by a NodeEditor; any other applier throws here.
            if (!(composition.getAdapter() instanceof NodeEditor)) {
                TraceTagCompat.invalidApplier();
                throw null;
            }
            composition.clear();
            // A new node is created when ready, otherwise the existing one is reused.
            if (composition.isReady()) {
                composition.runAsync(function0);
            } else {
                composition.reset();
            }

            FloatPacker.update(
                composition,
                measurePolicy,
                NodeCallbacks.Lambdas.setDensityLambda
            );

            FloatPacker.update(
                composition,
                compositionLocalMap,
                NodeCallbacks.Lambdas.setOwnerCallbacksLambda
            );

            NodeCallbacks.Lambdas.ResetLambda resetLambda = NodeCallbacks.Lambdas.setViewConfigurationLambda;

            // The hash is written only on insertion or when it changed.
            if (composition.isReady() || !Intrinsics.areEqual(composition.getValue(), hash)) {
                IntMath.updateHash(hash, composition, hash, resetLambda);
            }

            ComposeHelpers.invokeMaterializer(
                0,
                materializer,
                new UpdaterScope<>(composition),
                composition,
                2058660585
            );

            int flags = contentFlags;

            // Shift binds tighter than &, so this is (flags >> 21) & 14. For example, flags
            // 0x00C00000 shifts to 6, and 6 & 14 stays 6.
            Integer flags2 = flags >> 21 & 14;

            // The content is emitted inside the padded, centred box set up above.
            content.invoke(composition, flags2);

            composition.onStop();
            composition.onPause();
            composition.onStop();
            composition.onStop();
        }
        return Unit.INSTANCE;
    }
}
