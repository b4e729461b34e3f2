/*
 * Creates a new ViewModelWrapper on each get call, wrapping a dependency freshly taken from the
 * provider.
 */
package app.core;

public final class ViewModelWrapperFactory implements DependencyFactory {

    public final InstanceProvider<DataSourceDependency> provider;

    public ViewModelWrapperFactory(
        DataSourceDependencyProvider dispatcher) {
        // The cast to raw InstanceProvider throws ClassCastException here if the dispatcher does
        // not implement it. The generic type is not checked.
        this.provider = (InstanceProvider<DataSourceDependency>) (InstanceProvider) dispatcher;
    }

    @Override
    public final Object get() {
        return new ViewModelWrapper(provider.get());
    }
}
