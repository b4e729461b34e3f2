package app.core;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the producer's extras if it gives a non-null value. Otherwise it returns the owner's
 * extras when the owner is an androidx.lifecycle.HasDefaultViewModelProviderFactory, and the empty instance in all other cases.
 */
public final class CreationExtrasSupplier extends Lambda implements Function0 {
    public final Function0 $extrasProducer = null;
    public final ValueHolder $extrasOwnerLazy;

    public CreationExtrasSupplier(ValueHolder valueHolder) {
        super(0);
        this.$extrasOwnerLazy = valueHolder;
    }

    @Override
    public final Object invoke() {
        Function0 function0 = this.$extrasProducer;
        if (function0 != null) {
            CreationExtras extrasProducer = (CreationExtras) function0.invoke();
            if (extrasProducer != null) {
                return extrasProducer;
            }
        }
        // The lazy owner is only read when no producer value was returned.
        ViewModelOwner owner = (ViewModelOwner) this.$extrasOwnerLazy.getValue();
        androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras creationExtras;
        if (factoryOwner != null) {
            creationExtras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            creationExtras = CreationExtras.Empty.INSTANCE;
        }
        return creationExtras;
    }
}
