package app.core;

/**
 * Every get() wraps the provider's current value in a new ItemSourceImpl.
 */
public final class ContextProvider4 implements Provider2 {
    public final ValueProvider<WorkManagerBase> provider;

    public ContextProvider4(ValueProvider<WorkManagerBase> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new ItemSourceImpl(this.provider.get());
    }
}
