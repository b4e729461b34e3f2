/*
 * Implements ValueObserver for BaseFragment values; onChanged takes the incoming component as a
 * BaseFragment and then throws.
 */
package app.core;

import dagger.hilt.android.components.ViewComponent;

public final class BaseFragmentObserver implements ValueObserver<BaseFragment>
{
    @Override
    public final void onChanged(final ViewComponent component) {
        final BaseFragment baseFragment = (BaseFragment) (Object) component;
        throw null;
    }
}
