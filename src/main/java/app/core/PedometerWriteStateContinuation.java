package app.core;

@z42(c = "de.rendavia.xixo.sdk.internal.xixo.sensor.pedometer.PedometerStateRepositoryImpl", f = "PedometerStateRepositoryImpl.kt", l = {60}, m = "writeState")
final class PedometerWriteStateContinuation extends lo1 {
    public int label;
    public Object result;
    public final PedometerStateRepository repository;

    public PedometerWriteStateContinuation(PedometerStateRepository pedometerStateRepository, io1<? super PedometerWriteStateContinuation> continuation) {
        super((io1) continuation);
        this.repository = pedometerStateRepository;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumed call, so writeState continues from its
        // saved state rather than starting over.
        this.label |= Integer.MIN_VALUE;
        return PedometerStateRepository.writeState(null, this.repository, this);
    }
}
