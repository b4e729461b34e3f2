/*
 * Coroutine body that converts a pedometer state into a PedometerStateProto without suspending. An
 * idle state maps to the default proto instance. A leg maps to its step count plus start and end
 * times, and any other state throws NoWhenBranchMatchedException. Each time is stored as epoch
 * seconds plus a separate nanosecond part.
 */
package app.core;

import java.time.Instant;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;

@DebugMetadata(c = "de.rendavia.xixo.sdk.internal.xixo.sensor.pedometer.PedometerStateRepositoryImpl$writeState$2", f = "PedometerStateRepositoryImpl.kt", l = {}, m = "invokeSuspend")
final class WriteStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PedometerState state;
    public final PedometerStateRepository repository;

    public WriteStateCoroutine(PedometerState pedometerState, PedometerStateRepository pedometerStateRepositoryImpl, Continuation<? super WriteStateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.state = pedometerState;
        this.repository = pedometerStateRepositoryImpl;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WriteStateCoroutine(this.state, this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh copy bound to the given continuation and runs it at once with
        // Unit as the resume value.
        return ((WriteStateCoroutine) create((PedometerStateProto) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        PedometerState.Idle empty = PedometerState.Idle.INSTANCE;
        PedometerState pedometerState = this.state;
        if (Intrinsics.areEqual(pedometerState, empty)) {
            return PedometerStateProto.getDefaultInstance();
        }
        if (!(pedometerState instanceof PedometerState.Leg)) {
            throw new NoWhenBranchMatchedException();
        }
        // Leg times are nanosecond offsets added to the instant the time provider gives for 0. For
        // example, a base of 100 s with startNanos 1_500_000_000 gives 101 s and 500_000_000
        // nanos.
        Instant baseInstant = this.repository.getTimeProvider().instantAt(0L);
        Instant startInstant = baseInstant.plusNanos(((PedometerState.Leg) pedometerState).getStartNanos());
        Instant endInstant = baseInstant.plusNanos(((PedometerState.Leg) pedometerState).getLastNanos());
        PedometerStateProto.Builder builder = PedometerStateProto.newBuilder();
        int stepCount = ((PedometerState.Leg) pedometerState).getSteps();
        builder.setStepCount(stepCount);
        // Instant splits each moment into epoch seconds and a nano part from 0 to 999,999,999,
        // matching the two proto fields stored for each end.
        long epochSecond = startInstant.getEpochSecond();
        builder.setStartSeconds(epochSecond);
        int nano = startInstant.getNano();
        builder.setStartNanos(nano);
        long epochSecond2 = endInstant.getEpochSecond();
        builder.setEndSeconds(epochSecond2);
        int nano2 = endInstant.getNano();
        builder.setEndNanos(nano2);
        return builder.build();
    }
}
