/*
 * Injection provider that wraps the injected Json instance in a new JsonHolder on each get call.
 */
package app.core;

import javax.inject.Provider;
import kotlinx.serialization.json.Json;

public final class JsonHolderProvider implements Provider {
    public final Provider<Json> provider;

    public JsonHolderProvider(Provider<Json> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Json json = this.provider.get();
        return new JsonHolder(json);
    }
}
