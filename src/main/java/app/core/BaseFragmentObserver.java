package app.core;

/**
 * Casts each observed value to BaseFragment before handling it.
 */
public final class BaseFragmentObserver implements ChangeObserver<BaseFragment> {
    @Override
    public final void onChanged(ObservedValue value) {
        BaseFragment fragment = (BaseFragment) (Object) value;
        throw null;
    }
}
