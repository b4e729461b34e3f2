/*
 * Observer2 implementation for BaseFragment values whose onChanged handler ends by throwing rather
 * than returning.
 */
package app.core;

public final class BaseFragmentObserver implements Observer2<BaseFragment> {
    @Override
    public final void onChanged(BaseFragment value) {
        BaseFragment fragment = (BaseFragment) (Object) value;
        throw null;
    }
}
