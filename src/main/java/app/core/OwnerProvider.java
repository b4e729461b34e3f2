/*
 * Zero-argument function that returns the fragment it was built with; LoginFragment2 wraps it in
 * ViewModelStoreOwnerSupplier.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public OwnerProvider(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
