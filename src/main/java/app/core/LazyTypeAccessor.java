package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LazyTypeAccessor extends Lambda implements Function0 {
    public final ValueHolder lazy;

    public LazyTypeAccessor(ValueHolder valueHolder) {
        super(0);
        this.lazy = valueHolder;
    }

    @Override
    public final Object invoke() {
        // Reads the holder's value on every call and returns its view model store.
        return ((androidx.lifecycle.ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
    }
}
