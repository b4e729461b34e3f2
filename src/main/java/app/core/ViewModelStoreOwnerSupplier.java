/*
 * Adapts an OwnerProvider into the supplier behind LoginFragment2's owner lazy. It invokes the
 * provider on each call and casts the result to ViewModelStoreOwner, throwing if it is not one.
 */
package app.core;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerSupplier extends Lambda implements Function0 {
    public final Function0 provider;

    public ViewModelStoreOwnerSupplier(OwnerProvider provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
