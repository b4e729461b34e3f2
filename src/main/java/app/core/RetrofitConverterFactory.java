/*
 * Retrofit converter factory that builds kotlinx.serialization converters for any requested type.
 * For each reflected Type it looks up a KSerializer from the object that serializer.b().a()
 * returns. It then wraps that serializer in a request converter, which also gets the content type,
 * or in a response converter.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitConverterFactory extends Converter.Factory {
    public final MediaType contentType;
    public final BodySerializer serializer;

    /**
     * Accepts the TextBased variant but stores it as a BodySerializer; both converters receive
     * this same instance.
     */
    public RetrofitConverterFactory(MediaType contentType, BodySerializer.TextBased serializer) {
        this.contentType = contentType;
        this.serializer = serializer;
    }

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(methodAnnotations, "methodAnnotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        BodySerializer serializer = this.serializer;
        // Serves only as a null check: it throws NullPointerException if the serializer field is
        // null.
        serializer.getClass();
        // kotlinx.serialization throws SerializationException when no serializer exists for the
        // type, so an unsupported type fails here, when Retrofit asks for a converter.
        KSerializer<Object> typeSerializer = SerializersKt.serializer(serializer.b().a(), type);
        // The request side needs the content type to label the bodies it creates.
        return new SerializingRequestConverter<>(this.contentType, typeSerializer, serializer);
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        BodySerializer serializer = this.serializer;
        serializer.getClass();
        KSerializer<Object> typeSerializer = SerializersKt.serializer(serializer.b().a(), type);
        // The response side gets no media type and is given only the type serializer and the body
        // serializer.
        return new DeserializingResponseConverter<>(typeSerializer, serializer);
    }
}
