package app.core;

public final class LazyProvider implements ValueSupplier {
    public final ActionName parent;
    public final TrackingState this_attach;
    public final boolean useCache;

    public LazyProvider(TrackingState trackingState, ActionName actionName, boolean useCache) {
        this.this_attach = trackingState;
        this.parent = actionName;
        this.useCache = useCache;
    }

    @Override
    public final Object get() {
        TrackingState trackingState = this.this_attach;
        StateMachineFactory stateMachineFactory = trackingState.scope.factory;
        AttachTask attachTask = new AttachTask(trackingState, this.parent);
        return stateMachineFactory.loader.load(attachTask, this.useCache);
    }
}
