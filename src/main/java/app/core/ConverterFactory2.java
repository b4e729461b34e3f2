/*
 * Retrofit converter factory for raw OkHttp bodies. Request parameters typed as RequestBody pass
 * through as-is. For responses, ResponseBody is either streamed or buffered in full, and Void and
 * Unit results close the body and return nothing. Any other type gets null, which lets Retrofit
 * ask the next factory.
 */
package app.core;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;
import kotlin.Unit;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Streaming;

public final class ConverterFactory2 extends Converter.Factory {

    /**
     * Used for Unit return types. It closes the body without reading it and returns Unit.
     */
    public static final class ReleaseConverter implements Converter<ResponseBody, Unit> {
        public static final ReleaseConverter INSTANCE = new ReleaseConverter();

        @Override
        public final Unit convert(ResponseBody responseBody) {
            responseBody.close();
            return Unit.INSTANCE;
        }
    }

    /**
     * Reads the whole body into memory and returns a new body with the same content type and
     * length. The original body is closed in finally, whether the read succeeds or throws.
     */
    public static final class ZippedResponseConverter implements Converter<ResponseBody, ResponseBody> {
        public static final ZippedResponseConverter INSTANCE = new ZippedResponseConverter();

        @Override
        public final ResponseBody convert(ResponseBody responseBody) throws IOException {
            ResponseBody responseBody2 = responseBody;
            try {
                Buffer buffer = new Buffer();
                responseBody2.source().readAll(buffer);
                return ResponseBody.create(responseBody2.contentType(), responseBody2.contentLength(), buffer);
            } finally {
                responseBody2.close();
            }
        }
    }

    /**
     * Converts with toString, so a null argument throws NullPointerException.
     */
    public static final class ToStringConverter implements Converter<Object, String> {
        public static final ToStringConverter INSTANCE = new ToStringConverter();

        @Override
        public final String convert(Object obj) {
            return obj.toString();
        }
    }

    public static final class IdentityConverter implements Converter<RequestBody, RequestBody> {
        public static final IdentityConverter INSTANCE = new IdentityConverter();

        @Override
        public final RequestBody convert(RequestBody requestBody) {
            return requestBody;
        }
    }

    /**
     * Hands back the open body without reading it, so closing it is left to the caller.
     */
    public static final class StreamingBodyConverter implements Converter<ResponseBody, ResponseBody> {
        public static final StreamingBodyConverter INSTANCE = new StreamingBodyConverter();

        @Override
        public final ResponseBody convert(ResponseBody responseBody) {
            return responseBody;
        }
    }

    /**
     * Closes the body and returns null, which is the only value of Void.
     */
    public static final class VoidConverter implements Converter<ResponseBody, Void> {
        public static final VoidConverter INSTANCE = new VoidConverter();

        @Override
        public final Void convert(ResponseBody responseBody) {
            responseBody.close();
            return null;
        }
    }

    @Override
    @Nullable
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Only RequestBody types are passed through unchanged. Every other request type
        // is left to other factories.
        if (RequestBody.class.isAssignableFrom(getRawType(type))) {
            return IdentityConverter.INSTANCE;
        }
        return null;
    }

    // Cleared once the Unit class turns out to be missing at runtime.
    public boolean allowNoClassDefFound = true;

    @Override
    @Nullable
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        // The exact class is compared, so a ResponseBody subclass as the declared type is not
        // handled here.
        if (ResponseBody.class == type) {
            // Streaming on the method selects streaming. Without it the body is buffered in
            // full.
            return isAnnotationPresent(annotationArr, Streaming.class) ? StreamingBodyConverter.INSTANCE : ZippedResponseConverter.INSTANCE;
        }
        // The order of checks is Void first, then Unit if allowed, and null for every other type.
        if (Void.class != type) {
            if (this.allowNoClassDefFound) {
                try {
                    if (Unit.class == type) {
                        return ReleaseConverter.INSTANCE;
                    }
                } catch (NoClassDefFoundError unused) {
                    this.allowNoClassDefFound = false;
                }
            }
            return null;
        }
        return VoidConverter.INSTANCE;
    }

    /**
     * Checks instances, so a subtype of cls also matches. An empty array gives false.
     */
    public static boolean isAnnotationPresent(Annotation[] annotations, Class<? extends Annotation> cls) {
        for (Annotation annotation : annotations) {
            if (cls.isInstance(annotation)) {
                return true;
            }
        }
        return false;
    }
}
