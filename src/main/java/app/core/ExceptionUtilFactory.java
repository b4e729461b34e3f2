/*
 * Dagger factory for ExceptionUtil: get reads the Json provider on each call and builds a new
 * instance, create only wraps the provider without reading it, and newInstance takes a ready Json.
 */
package app.core;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.serialization.json.Json;

public final class ExceptionUtilFactory implements Factory<ExceptionUtil> {
    private final Provider<Json> jsonProvider;

    public ExceptionUtilFactory(Provider<Json> jsonProvider) {
        this.jsonProvider = jsonProvider;
    }

    @Override
    public ExceptionUtil get() {
        return newInstance(jsonProvider.get());
    }

    public static ExceptionUtilFactory create(Provider<Json> jsonProvider) {
        return new ExceptionUtilFactory(jsonProvider);
    }

    public static ExceptionUtil newInstance(Json json) {
        return new ExceptionUtil(json);
    }
}
