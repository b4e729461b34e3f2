/*
 * Lets Retrofit service methods return Optional<T>. The factory claims only response types whose
 * raw class is Optional, asks Retrofit for the converter of the inner type, and wraps that
 * converter in OptionalConverter. Each conversion runs the delegate on the response body and wraps
 * the result, so a null from the delegate becomes Optional.empty() instead of a null return.
 */
package app.core;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import javax.annotation.Nullable;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

@IgnoreJRERequirement
public final class OptionalConverterFactory extends Converter.Factory {
    public static final OptionalConverterFactory INSTANCE = new OptionalConverterFactory();

    @IgnoreJRERequirement
    public static final class OptionalConverter<T> implements Converter<ResponseBody, Optional<T>> {
        public final Converter<ResponseBody, T> delegate;

        public OptionalConverter(Converter<ResponseBody, T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Optional<T> convert(ResponseBody value) throws IOException {
            return Optional.ofNullable(this.delegate.convert(value));
        }
    }

    @Override
    @Nullable
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
        Retrofit retrofit) {
        // Returning null tells Retrofit that this factory does not handle the type, so Retrofit
        // tries the next registered factory.
        if (getRawType(type) != Optional.class) {
            return null;
        }
        // Looks up the converter for the type argument, e.g. String for Optional<String>, and
        // passes the same annotations on.
        Converter<ResponseBody, Object> delegate = retrofit.responseBodyConverter(getParameterUpperBound(0, (ParameterizedType) type), annotations);
        return new OptionalConverter(delegate);
    }
}
