/*
 * Gson factory that hands out one fixed adapter for exactly two classes and declines every other
 * type.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

public final class TypeAdapterFactory2 implements TypeAdapterFactory {
    
    public final Class<?> baseType;
    public final Class<?> exactType;
    public final TypeAdapter<?> adapter;
    
    public TypeAdapterFactory2(Class<?> exactType, Class<?> baseType,
                         TypeAdapter<?> adapter) {
        this.exactType = exactType;
        this.baseType = baseType;
        this.adapter = adapter;
    }
    
    @Override
    public final <T> TypeAdapter<T> create(Gson app,
                                     TypeToken<T> type) {
        Class<? super T> requestedType = type.a();
        // Matching is by class identity, so subclasses of baseType do not match; returning null
        // tells Gson to try its next factory.
        if (requestedType != exactType && requestedType != baseType) {
            return null;
        }
        return (TypeAdapter<T>) adapter;
    }
    
    @Override public final String toString() {
        // Shows both classes and the adapter, for example when debugging factory lookups.
        return "Factory[type=" + baseType.getName()
               + "+" + exactType.getName() + ",adapter=" + adapter + "]";
    }
}
