/*
 * Continuation object for the suspending writeState call on a pedometer state repository. It keeps
 * the resume result and a state label, and resuming re-enters writeState with itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "de.rendavia.xixo.sdk.internal.xixo.sensor.pedometer.PedometerStateRepositoryImpl", f = "PedometerStateRepositoryImpl.kt", l = {60}, m = "writeState")
final class PedometerWriteStateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PedometerStateRepository repository;

    public PedometerWriteStateContinuation(PedometerStateRepository pedometerStateRepository, kotlin.coroutines.Continuation<? super PedometerWriteStateContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.repository = pedometerStateRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resume through an existing
        // continuation, following the usual Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        return PedometerStateRepository.writeState(null, this.repository, this);
    }
}
