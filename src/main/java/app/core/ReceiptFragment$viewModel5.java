/*
 * Returns the ViewModelStore of the lazily resolved owner. This is the store from which
 * createViewModelLazy fetches, or in which it keeps, the receipt view model.
 */
package app.core;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReceiptFragment$viewModel5 extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public ReceiptFragment$viewModel5(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
    }
}
