/*
 * State observer that clears the provider field of the ViewModelBinder it receives on every
 * change.
 */
package app.core;

public final class StateClearer<T extends Bindable<B>, B extends BindingProvider<? extends BindingTarget<T>>> implements StateObserver<ViewModelBinder<T, B>> {
    @Override
    public final void onChanged(ObservedState it) {
        ((ViewModelBinder) (Object) it).provider = null;
    }
}
