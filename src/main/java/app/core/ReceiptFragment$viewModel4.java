/*
 * Turns an owner producer into a ViewModelStoreOwner by casting its result. ReceiptFragment wraps
 * this in a lazy, so the cast and the producer call happen once, on first use.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReceiptFragment$viewModel4 extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ReceiptFragment$viewModel4(ReceiptFragment$viewModel2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // The produced owner must be a ViewModelStoreOwner, otherwise invoke throws ClassCastException.
        return (androidx.lifecycle.ViewModelStoreOwner) ownerProducer.invoke();
    }
}
