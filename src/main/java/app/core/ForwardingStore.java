package app.core;

import kotlin.Unit;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * ValueStore wrapper that null-checks key or value arguments and then forwards contains, snapshot,
 * lookup and register unchanged to a delegate. It also holds a SavedStateRemover as a Function0
 * callback, which StoreClearer.cancel runs.
 */
public final class ForwardingStore implements ValueStore {

    public final ValueStore delegate;
    /**
     * This class never calls the callback itself; StoreClearer invokes it through this field.
     */
    public final Function0<Unit> callback;

    public ForwardingStore(ValueStore valueStore, SavedStateRemover savedStateRemover) {

        this.callback = savedStateRemover;
        this.delegate = valueStore;
    }

    @Override
    public final boolean contains(Object value) {

        // Intrinsics.checkNotNullParameter throws an exception naming the parameter, so a null
        // never reaches the delegate.
        Intrinsics.checkNotNullParameter(value, "value");

        return this.delegate.contains(value);
    }

    @Override
    public final Map<String, List<Object>> snapshot() {

        return this.delegate.snapshot();
    }

    @Override
    public final Object lookup(String key) {

        Intrinsics.checkNotNullParameter(key, "key");

        return this.delegate.lookup(key);
    }

    @Override
    public final ValueStore.Registration register(String key, Function0<? extends Object> valueProvider) {

        Intrinsics.checkNotNullParameter(key, "key");

        // The delegate's Registration is returned as is, so unregistering goes straight to the
        // delegate without passing through this wrapper.
        return this.delegate.register(key, valueProvider);
    }
}
