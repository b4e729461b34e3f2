/*
 * Supplies the CreationExtras used when a view model is created. The owner is taken from the
 * ValueHolder when invoke runs, not at construction.
 */
package app.core;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreLambda extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final ValueHolder ownerLazy;

    public ViewModelStoreLambda(ValueHolder valueHolder) {
        super(0);
        // The producer is always null, so invoke always uses the owner to get the extras.
        this.extrasProducer = null;
        this.ownerLazy = valueHolder;
    }

    // Uses the producer's extras if any, else the owner's default extras, else empty extras.
    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory factoryOwner;
        CreationExtras creationExtras;
        Function0 function0 = this.extrasProducer;
        if (function0 == null || (creationExtras = (CreationExtras) function0.invoke()) == null) {
            // The held owner is read only on this fallback path, at the moment invoke runs.
            Provider3 provider3 = (Provider3) this.ownerLazy.getValue();
            // An owner without a default factory, or a null owner, leads to the empty extras.
            if (provider3 instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) provider3;
            } else {
                factoryOwner = null;
            }
            if (factoryOwner != null) {
                creationExtras = factoryOwner.getDefaultViewModelCreationExtras();
            } else {
                creationExtras = CreationExtras.Empty.INSTANCE;
            }
        }
        return creationExtras;
    }
}
