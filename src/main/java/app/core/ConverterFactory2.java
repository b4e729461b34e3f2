package app.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;
import kotlin.Unit;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Supplies converters for a few built-in types. It returns null for any other type, so Retrofit
 * moves on to the next factory.
 */
public final class ConverterFactory2 extends Converter.ConverterFactory {

    public static final class ReleaseConverter implements Converter<ResponseBody, Unit> {
        public static final ReleaseConverter INSTANCE = new ReleaseConverter();

        @Override
        public final Unit convert(ResponseBody responseBody) {
            // The body is closed because a Unit response ignores the content.
            responseBody.close();
            return Unit.INSTANCE;
        }
    }

    public static final class ZippedResponseConverter implements Converter<ResponseBody, ZippedResponse> {
        public static final ZippedResponseConverter INSTANCE = new ZippedResponseConverter();

        @Override
        public final ZippedResponse convert(ResponseBody responseBody) {
            ResponseBody responseBody2 = responseBody;
            // The whole body is read into memory, and the body is closed even if the read fails.
            // The result therefore does not depend on the stream staying open.
            try {
                Buffer buffer = new Buffer();
                responseBody2.source().readAll(buffer);
                return new ZippedResponse(responseBody2.contentType(), responseBody2.contentLength(), buffer);
            } finally {
                responseBody2.close();
            }
        }
    }

    public static final class ToStringConverter implements Converter<Object, String> {
        public static final ToStringConverter INSTANCE = new ToStringConverter();

        @Override
        public final String convert(Object obj) {
            return obj.toString();
        }
    }

    public static final class IdentityConverter implements Converter<AbstractRequestHandler, AbstractRequestHandler> {
        public static final IdentityConverter INSTANCE = new IdentityConverter();

        @Override
        public final AbstractRequestHandler convert(AbstractRequestHandler abstractRequestHandler) {
            return abstractRequestHandler;
        }
    }

    public static final class StreamingBodyConverter implements Converter<ResponseBody, ResponseBody> {
        public static final StreamingBodyConverter INSTANCE = new StreamingBodyConverter();

        @Override
        public final ResponseBody convert(ResponseBody responseBody) {
            // The body is returned open and unbuffered, so the caller must close it.
            return responseBody;
        }
    }

    public static final class VoidConverter implements Converter<ResponseBody, Void> {
        public static final VoidConverter INSTANCE = new VoidConverter();

        @Override
        public final Void convert(ResponseBody responseBody) {
            // A Void response only closes the body and yields null.
            responseBody.close();
            return null;
        }
    }

    @Override
    @Nullable
    public final Converter<?, AbstractRequestHandler> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Only AbstractRequestHandler types are passed through unchanged. Every other request type
        // is left to other factories.
        if (AbstractRequestHandler.class.isAssignableFrom(_Arrays.getRawType(type))) {
            return IdentityConverter.INSTANCE;
        }
        return null;
    }

    // Cleared once the Unit class turns out to be missing at runtime.
    public boolean allowNoClassDefFound = true;

    @Override
    @Nullable
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        if (ResponseBody.class == type) {
            // MethodMarker on the method selects streaming. Without it the body is buffered in
            // full.
            return _Arrays.isAnnotationPresent(annotationArr, MethodMarker.class) ? StreamingBodyConverter.INSTANCE : ZippedResponseConverter.INSTANCE;
        }
        if (Void.class != type) {
            if (this.allowNoClassDefFound) {
                try {
                    // Referencing Unit.class can throw NoClassDefFoundError. Clearing the flag
                    // makes every later lookup skip this check and return null.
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
}
