/*
 * Wraps a provider so that its first value is cached and returned on later calls. of() returns
 * providers that already cache unchanged. Otherwise it builds a wrapper holding the provider and
 * the UNINITIALIZED sentinel. get() replaces the sentinel with the first result and then drops the
 * provider.
 */
package app.core;

import javax.inject.Provider;

public final class MemoizingProvider<T> implements Provider<T> {
    /**
     * Sentinel that is distinct from every real value, null included. A provider that returns null
     * is therefore still counted as done.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider<T> provider;
    public volatile Object instance;

    public static Provider of(Provider provider2) {
        if (((Object) provider2 instanceof MemoizingProvider) || ((Object) provider2 instanceof dagger.internal.DoubleCheck)) {
            return provider2;
        }
        // A null argument fails here with NullPointerException rather than later inside get().
        provider2.getClass();
        MemoizingProvider memoizingProvider = new MemoizingProvider<>();
        memoizingProvider.instance = UNINITIALIZED;
        memoizingProvider.provider = provider2;
        return memoizingProvider;
    }

    public final T get() {
        Object obj = this.instance;
        if (obj == UNINITIALIZED) {
            Provider<T> provider = this.provider;
            if (provider == null) {
                obj = this.instance;
            } else {
                Object obj2 = provider.get();
                this.instance = obj2;
                // Clearing the provider lets it be collected. A reader that later finds it null
                // falls back to the stored instance.
                this.provider = null;
                obj = obj2;
            }
        }
        return (T) obj;
    }
}
