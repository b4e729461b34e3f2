/*
 * Returns the fragment's view lifecycle owner each time invoke() runs. Reading it on demand
 * matters because getViewLifecycleOwner() throws while the fragment has no view.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewLifecycleOwnerSupplier extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    @Override
    public final Object invoke() {
        return this.fragment.getViewLifecycleOwner();
    }

    public ViewLifecycleOwnerSupplier(final androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
