/*
 * Supplies a kotlinx Json instance derived from the default configuration with JsonConfig2
 * applied. The provider itself is a lazily created singleton reached through getInstance.
 */
package app.core;

import javax.inject.Provider;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class SingletonProvider implements Provider {
    public static SingletonProvider getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Builds a new Json object on every call rather than caching one.
     */
    @Override
    public final Object get() {
        // Starts from the default Json configuration (Json.Default) and applies JsonConfig2.
        return JsonKt.Json(Json.Default, JsonConfig2.INSTANCE);
    }

    /**
     * INSTANCE is created when Holder is first loaded, which the JVM does once, so getInstance
     * always returns the same provider.
     */
    public static final class Holder {
        public static final SingletonProvider INSTANCE = new SingletonProvider();
    }
}
