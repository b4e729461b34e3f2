/*
 * Gson factory that returns its one adapter only when the requested raw type is exactly rawType,
 * and null otherwise so Gson moves on to other factories. The test is ==, so a subclass of
 * rawType, or a List of it, gets null.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class SingleTypeAdapterFactory implements TypeAdapterFactory {
    public final Class rawType;
    public final TypeAdapter adapter;

    @Override
    public final <T> TypeAdapter<T> create(Gson jsonConverter, TypeToken<T> typeReference) {
        return typeReference.getRawType() == this.rawType ? this.adapter : null;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + this.rawType.getName() + ",adapter=" + this.adapter + "]";
    }

    public SingleTypeAdapterFactory(Class cls, TypeAdapter serializer) {
        this.rawType = cls;
        this.adapter = serializer;
    }
}
