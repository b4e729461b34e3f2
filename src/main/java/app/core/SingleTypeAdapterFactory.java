package app.core;

import com.google.gson.TypeAdapterFactory;

public final class SingleTypeAdapterFactory implements TypeAdapterFactory {
    public final Class rawType;
    public final Serializer adapter;

    @Override
    public final <T> Serializer<T> create(JsonConverter jsonConverter, TypeReference<T> typeReference) {
        return typeReference.getRawType() == this.rawType ? this.adapter : null;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + this.rawType.getName() + ",adapter=" + this.adapter + "]";
    }

    public SingleTypeAdapterFactory(Class cls, Serializer serializer) {
        this.rawType = cls;
        this.adapter = serializer;
    }
}
