package app.core;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Casts whatever the wrapped provider returns to ViewModelStoreOwner, and throws
 * ClassCastException for anything else.
 */
public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Function0 provider;

    public ViewModelStoreSupplier(OwnerProvider provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
