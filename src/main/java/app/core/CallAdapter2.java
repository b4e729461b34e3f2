/*
 * Converts a Call into another object; Factory.get gives an adapter for a return type and
 * annotations, or null.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

public interface CallAdapter2<R, T> {

    Type responseType();

    Object adapt(Call call);

    abstract class Factory {
        @Nullable
        public abstract CallAdapter2 get(Type returnType, Annotation[] annotations);
    }
}
