/*
 * Supplies CreationExtras for building a ViewModel, preferring non-null extras from
 * parentProvider, then the owner's default extras, then the empty set.
 */
package app.core;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelContextProvider extends Lambda implements Function0 {
    public final Function0 parentProvider;
    public final ValueHolder lazyOwner;

    public ViewModelContextProvider(ValueHolder lazyOwner) {
        super(0);
        this.parentProvider = null;
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        Function0 parent = this.parentProvider;
        CreationExtras extras;
        if (parent != null) {
            extras = (CreationExtras) parent.invoke();
            if (extras != null) {
                return extras;
            }
        }
        // The owner is read from lazyOwner on every invoke and not cached here.
        androidx.lifecycle.ViewModelStoreOwner value = (androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue();
        androidx.lifecycle.HasDefaultViewModelProviderFactory owner;
        // Only owners that implement HasDefaultViewModelProviderFactory supply defaults; any other
        // owner falls back to CreationExtras.Empty.
        if (value instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
            owner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) value;
        } else {
            owner = null;
        }
        if (owner != null) {
            extras = owner.getDefaultViewModelCreationExtras();
        } else {
            extras = CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }
}
