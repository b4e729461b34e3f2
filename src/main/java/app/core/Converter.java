package app.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

public interface Converter<F, T> {

    abstract class ConverterFactory {
        @Nullable
        public Converter<ResponsePayload, ?> responseBodyConverter(Type type, Annotation[] annotationArr, ServiceClient client) {
            return null;
        }

        @Nullable
        public Converter<?, AbstractRequestHandler> requestBodyConverter(Type type, Annotation[] annotationArr,
                Annotation[] annotationArr2, ServiceClient client) {
            return null;
        }
    }

    @Nullable
    T convert(F from);
}
