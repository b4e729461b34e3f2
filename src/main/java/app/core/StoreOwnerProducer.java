/*
 * Supplies a ViewModelStoreOwner on demand: each invoke calls the wrapped fragment provider and
 * casts its result. A provider that returns any other type fails with ClassCastException.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProducer extends Lambda implements Function0 {
    public final Function0 producer;

    public StoreOwnerProducer(FragmentProvider fragmentProvider) {
        super(0);
        this.producer = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        return (androidx.lifecycle.ViewModelStoreOwner) this.producer.invoke();
    }
}
