package app.core;

import java.util.regex.Pattern;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;

public final class JsonRequestBodyProvider implements Provider {
    public final Provider<Json> jsonProvider;

    public JsonRequestBodyProvider(Provider<Json> provider) {
        this.jsonProvider = provider;
    }

    @Override
    public final Object get() {
        Json json = this.jsonProvider.get();
        SerializationStrategy.INSTANCE.getClass();
        Intrinsics.checkNotNullParameter(json, "json");
        Pattern pattern = ContentType.TYPE_PATTERN;
        ContentType contentType = ((ContentType.Parser) null).parse("application/json");
        return new RetrofitConverterFactory(contentType, new ConverterSerializer.FromString(json));
    }
}
