/*
 * Keeps the suspended state of PedometerStateRepository.readState; savedRepository holds a local
 * across the suspension, and invokeSuspend re-enters readState.
 */
package app.core;

@ContinuationMetadata(c = "de.rendavia.xixo.sdk.internal.xixo.sensor.pedometer.PedometerStateRepositoryImpl", f = "PedometerStateRepositoryImpl.kt", l = {40}, m = "readState")
final class PedometerReadStateContinuation extends ResumableContinuation {
    public int label;
    public final PedometerStateRepository repository;
    public PedometerStateRepository savedRepository;
    public Object result;

    public PedometerReadStateContinuation(PedometerStateRepository pedometerStateRepository, CoroutineCallback<? super PedometerReadStateContinuation> continuation) {
        super((CoroutineCallback) continuation);
        this.repository = pedometerStateRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value, sets the top bit of label while keeping the lower bits, then
        // calls readState again with this continuation.
        this.label |= Integer.MIN_VALUE;
        return PedometerStateRepository.readState(this.repository, this);
    }
}
