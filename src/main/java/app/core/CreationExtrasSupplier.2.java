/*
 * Supplies the CreationExtras used when a view model is created. A non-null result from
 * extrasProducer is used as it is. Otherwise the owner is taken from the shared lazy value, which
 * is resolved at this point, and the extras come from that owner when it offers default ones, or
 * are empty.
 */
package app.core;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final Lazy lazyOwner;

    /**
     * The only constructor leaves extrasProducer null, so invoke always goes to the owner.
     */
    public CreationExtrasSupplier(Lazy lazyOwner) {
        super(0);
        this.extrasProducer = null;
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        Function0 function0 = this.extrasProducer;
        CreationExtras extras = null;
        CreationExtras creationExtras = function0 != null ? (CreationExtras) function0.invoke() : null;
        // An owner of type e supplies its own extras through getDefaultViewModelCreationExtras(); any other owner gets the empty
        // extras.
        if (creationExtras == null) {
            Provider3 owner = (Provider3) this.lazyOwner.getValue();
            androidx.lifecycle.HasDefaultViewModelProviderFactory defaultFactoryOwner = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner : null;
            if (defaultFactoryOwner != null) {
                extras = defaultFactoryOwner.getDefaultViewModelCreationExtras();
            } else {
                extras = CreationExtras.Empty.INSTANCE;
            }
        } else {
            extras = creationExtras;
        }
        return extras;
    }
}
