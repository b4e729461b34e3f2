/*
 * Supplies a Retrofit converter factory that uses the provided kotlinx Json instance with the
 * application/json media type. Each get call reads the Json provider again and builds a new
 * factory instead of reusing one.
 */
package app.core;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;
import okhttp3.MediaType;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

public final class JsonRequestBodyProvider implements Provider {
    public final Provider<Json> jsonProvider;

    public JsonRequestBodyProvider(Provider<Json> provider) {
        this.jsonProvider = provider;
    }

    @Override
    public final Object get() {
        Json json = this.jsonProvider.get();
        Intrinsics.checkNotNullParameter(json, "json");
        MediaType contentType = MediaType.get("application/json");
        return KotlinSerializationConverterFactory.create(json, contentType);
    }
}
