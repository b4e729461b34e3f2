package app.core;

import javax.inject.Provider;
import kotlinx.serialization.json.Json;

/**
 * Builds the Room type converter of the check-in database that (de)serializes tariff selections with the SDK's Json.
 */
public final class JsonTypeConvertersFactory implements dagger.internal.Factory<CeViewModelHolder> {
    private final Provider<Json> jsonProvider;

    public JsonTypeConvertersFactory(Provider jsonProvider) {
        this.jsonProvider = jsonProvider;
    }

    @Override
    public CeViewModelHolder get() {
        return newInstance(jsonProvider.get());
    }

    public static JsonTypeConvertersFactory create(Provider jsonProvider) {
        return new JsonTypeConvertersFactory(jsonProvider);
    }

    public static CeViewModelHolder newInstance(Json json) {
        return new CeViewModelHolder(json);
    }
}
