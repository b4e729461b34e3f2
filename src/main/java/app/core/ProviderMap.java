/*
 * Base for providers of a map whose values come from keyed javax.inject providers. The Builder
 * collects entries in insertion order and rejects null providers, and the constructor wraps the
 * result read-only; get() is left to subclasses.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;
import dagger.internal.DaggerCollections;

public abstract class ProviderMap<K, V, V2> implements Provider<Map<K, V2>> {
    public final Map<K, Provider<V>> providers;

    public abstract static class Builder<K, V, V2> {
        public final LinkedHashMap<K, Provider<V>> providers;

        /**
         * i is the expected entry count and is used to size the map up front.
         */
        public Builder(int i) {
            this.providers = DaggerCollections.newLinkedHashMapWithExpectedSize(i);
        }

        /**
         * Keys are Class objects; a null provider throws a NullPointerException with the message
         * "provider".
         */
        public final void put(Class cls, Provider provider) {
            AbstractMap map = this.providers;
            if (provider != null) {
                map.put(cls, provider);
                return;
            }
            throw new NullPointerException("provider");
        }
    }

    public ProviderMap(LinkedHashMap map) {
        // An unmodifiable view still reflects any later change made to the passed map.
        this.providers = Collections.unmodifiableMap(map);
    }
}
