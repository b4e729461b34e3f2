/*
 * Implements ValueObserver for ItemFragment values; onChanged takes the incoming component as an
 * ItemFragment and then throws.
 */
package app.core;

import dagger.hilt.android.components.ViewComponent;

public final class ItemFragmentObserver implements ValueObserver<ItemFragment>
{
    @Override
    public final void onChanged(final ViewComponent component) {
        final ItemFragment itemFragment = (ItemFragment) (Object) component;
        throw null;
    }
}
