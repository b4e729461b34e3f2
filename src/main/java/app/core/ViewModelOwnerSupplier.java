/*
 * A function that invokes the wrapped fragment supplier and casts the result to Provider3, so that
 * fragment must also be a Provider3, or a ClassCastException is thrown.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerSupplier extends Lambda implements Function0 {
    public final Function0 fragmentSupplier;

    public ViewModelOwnerSupplier(FragmentSupplier fragmentSupplier) {
        super(0);
        this.fragmentSupplier = fragmentSupplier;
    }

    @Override
    public final Object invoke() {
        return (Provider3) this.fragmentSupplier.invoke();
    }
}
