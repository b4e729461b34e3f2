package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

public final class ComposableSingletons$LambdaSingleton extends Lambda implements Function2 {
    public static final ComposableSingletons$LambdaSingleton INSTANCE = new ComposableSingletons$LambdaSingleton(2);

    @Override
    public final Object invoke(Object stateMachineApi, Object num) {
        StateMachineApi stateMachineApi2 = (StateMachineApi) stateMachineApi;
        // Only when num & 11 equals 2 (for example num 2 or 6, but not 14) and the api is empty
        // does stop run.
        if ((((Number) num).intValue() & 11) == 2 && stateMachineApi2.isEmpty()) {
            stateMachineApi2.stop();
        } else {
            boolean keys = ComposerKt.isTraceInProgress();
        }
        return Unit.INSTANCE;
    }

    public ComposableSingletons$LambdaSingleton(int arity) {
        super(arity);
    }
}
