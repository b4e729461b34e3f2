package app.core;

@SuspendMetadata(c = "de.rendavia.xixo.sdk.internal.transportation.persistence.StopAreaRepositoryImpl", f = "StopAreaRepositoryImpl.kt", l = {202,
        221}, m = "regenerateStopAreaTree")
final class RegenerateStopAreaTreeContinuation extends ContinuationBase {
    public Object result;
    public final StopAreaRepositoryImpl repository;
    public ObjectHolder parent;
    public ObjectHolder stops;
    public StopAreaRepositoryImpl stopAreaRepository;
    public int labelBits;

    public RegenerateStopAreaTreeContinuation(StopAreaRepositoryImpl repository, CoroutineContinuation<? super RegenerateStopAreaTreeContinuation> continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result must be stored before re-entry so the resumed call can read it.
        this.result = obj;
        // The high bit marks this continuation as resumed, so regenerateTree continues it rather
        // than starting over.
        this.labelBits |= 0x80000000;
        return StopAreaRepositoryImpl.regenerateTree(repository, this);
    }
}
