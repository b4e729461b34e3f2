/*
 * Zero-argument function that returns the captured fragment. ReceiptFragment uses it as the
 * producer of the owner whose store holds its view model.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReceiptFragment$viewModel2 extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ReceiptFragment$viewModel2(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
