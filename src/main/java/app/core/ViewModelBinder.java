/*
 * Observer that, on each change, calls onBind on the new value and then binds a binder made by the
 * provider's factory. provider must be set before the first change.
 */
package app.core;

public class ViewModelBinder<T extends BindTarget<B>, B extends BinderFactory<? extends TargetBinder<T>>> implements ValueSource<T>, Observer2<T> {
    public InstanceProvider<B> provider;

    @Override
    public final void onChanged(T event2) {
        BindTarget target = (BindTarget) (Object) event2;
        BinderFactory factory = this.provider.get();
        target.onBind();
        ((TargetBinder) factory.create()).bind();
    }
}
