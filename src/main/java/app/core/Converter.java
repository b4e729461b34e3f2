/*
 * Converts a value of type F to type T. A nested factory offers request and response converters
 * for Retrofit.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;

public interface Converter<F, T> {

    abstract class ConverterFactory {
        @Nullable
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit client) {
            // Returning null tells Retrofit that this factory does not handle the type, so a
            // subclass overrides only the directions it supports.
            return null;
        }

        @Nullable
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotationArr,
                Annotation[] annotationArr2, Retrofit client) {
            return null;
        }
    }

    @Nullable
    T convert(F from);
}
