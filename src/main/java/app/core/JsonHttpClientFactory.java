/*
 * Each get() creates a new JsonHttpClient around the Json obtained from the provider at that call,
 * so nothing is cached here.
 */
package app.core;

import javax.inject.Provider;
import kotlinx.serialization.json.Json;

public final class JsonHttpClientFactory implements ObjectFactory {
    public final Provider<Json> source;

    public JsonHttpClientFactory(Provider<Json> provider) {
        this.source = provider;
    }

    @Override
    public final Object get() {
        Json json = this.source.get();
        return new JsonHttpClient(json);
    }
}
