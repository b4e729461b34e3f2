/*
 * Converts JSON arrays to and from Java arrays, including primitive arrays, by handing each
 * element to the adapter for the component type. FACTORY claims only array types and resolves the
 * component type from a GenericArrayType or from an array Class. It then builds an instance around
 * that type's adapter and raw class. read collects elements into a list and then allocates an
 * array of the raw class; write walks any array reflectively.
 */
package app.core;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class ObjectArrayTypeAdapter<E> extends Serializer<Object> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public final <T> Serializer<T> create(JsonConverter jsonConverter, TypeReference<T> typeReference) {
            Type type = typeReference.getType();
            boolean z = type instanceof GenericArrayType;
            // Returning null lets other factories handle types that are not arrays.
            if (!z && (!(type instanceof Class) || !((Class) type).isArray())) {
                return null;
            }
            Type genericComponentType = z ? ((GenericArrayType) type).getGenericComponentType() : ((Class) type).getComponentType();
            Serializer componentAdapter = jsonConverter.getAdapter(new TypeReference<>(genericComponentType));
            return new ObjectArrayTypeAdapter(jsonConverter, componentAdapter, TypeUtils.getRawType(genericComponentType));
        }
    };

    public final Class<E> componentType;

    public final RuntimeTypeAdapter elementAdapter;

    public ObjectArrayTypeAdapter(JsonConverter jsonConverter, Serializer<E> serializer, Class<E> cls) {
        this.elementAdapter = new RuntimeTypeAdapter<>(jsonConverter, serializer, cls);
        this.componentType = cls;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOExceptionWrapper, MalformedURLException, UnknownHostException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        ArrayList arrayList = new ArrayList();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            // Elements are read through the wrapped delegate directly, while write goes through
            // the RuntimeTypeAdapter itself.
            arrayList.add(this.elementAdapter.delegate.read(jsonReader));
        }
        jsonReader.endArray();
        int size = arrayList.size();
        Class<E> cls = this.componentType;
        if (!cls.isPrimitive()) {
            // Example: for String[] and input ["a","b"], size is 2 and toArray fills a new
            // String[2]. An empty JSON array yields a zero-length array, and JSON null has already
            // returned null above.
            return arrayList.toArray((Object[]) Array.newInstance((Class<?>) cls, size));
        }
        // Primitive arrays cannot be filled by toArray, so copy element by element.
        Object objNewInstance = Array.newInstance((Class<?>) cls, size);
        for (int i = 0; i < size; i++) {
            Array.set(objNewInstance, i, arrayList.get(i));
        }
        return objNewInstance;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginArray();
        // Array.getLength and Array.get work on object and primitive arrays alike, boxing
        // primitive elements before they reach the element adapter.
        int length = Array.getLength(obj);
        for (int i = 0; i < length; i++) {
            this.elementAdapter.write(jsonWriter, Array.get(obj, i));
        }
        jsonWriter.endArray();
    }
}
