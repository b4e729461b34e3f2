/*
 * A three-argument suspend block that holds an AccelerometerHelper. When invoked, it ignores its
 * first two arguments, builds a fresh instance bound to the given continuation and runs it at
 * once. Running it unregisters the helper from its sensor manager, so sensor callbacks stop, and
 * it returns Unit without ever suspending.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

@DebugMetadata(c = "de.rendavia.mobility.ticket.ui.header.AccelerometerHelper$positionUpdates$3", f = "AccelerometerHelper.kt", l = {}, m = "invokeSuspend")
final class PositionUpdatesCollector extends SuspendLambda implements Function3 {
    public final AccelerometerHelper helper;

    public PositionUpdatesCollector(AccelerometerHelper accelerometerHelper, Continuation<? super PositionUpdatesCollector> continuation) {
        super(3, continuation);
        this.helper = accelerometerHelper;
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        return new PositionUpdatesCollector(this.helper, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the block was resumed with a failure, so unregistering happens only on a
        // normal start.
        ResultKt.throwOnFailure(obj);
        AccelerometerHelper accelerometerHelper = this.helper;
        accelerometerHelper.sensorManager.unregisterListener(accelerometerHelper);
        return Unit.INSTANCE;
    }
}
