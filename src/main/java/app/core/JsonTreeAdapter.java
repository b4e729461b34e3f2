/*
 * Adapts tree-based JSON hooks, a JsonSerializer and a Deserializer, to the streaming TypeAdapter
 * API. Reading parses the stream into a JsonElement for the deserializer; writing turns a value
 * into a JsonElement and streams it out. When a hook is missing, the work falls to a delegate
 * adapter, resolved while skipping the factory that created this one. TreeAdapterFactory decides
 * for each requested type whether to create such an adapter.
 */
package app.core;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.Streams;

public final class JsonTreeAdapter<T> extends Serializer<T> {
    /**
     * Lazily resolved delegate. It is volatile so a value stored by one thread is seen by others;
     * two threads may both resolve it, and the last store wins.
     */
    public volatile TypeAdapter<T> cachedDelegate;
    public final JsonTreeAdapter<T>.DeserializationContext callbackContext = new DeserializationContext();
    public final boolean nullSafe;
    public final TypeAdapterFactory skipPast;
    public final JsonConverter gson;
    public final Deserializer<T> jsonDeserializer;
    public final JsonSerializer<T> jsonSerializer;
    public final TypeReference<T> type;

    public static final class TreeAdapterFactory implements TypeAdapterFactory {
        public final Deserializer<?> deserializer;
        public final boolean matchRawType;
        public final Class<?> rawType;
        public final JsonSerializer<?> serializer;
        public final TypeReference<?> typeToken;

        public TreeAdapterFactory(Object typeAdapter, TypeReference typeReference, boolean matchRawType) {
            // The hook object may implement either or both interfaces; the check rejects one that
            // implements neither.
            this.serializer = typeAdapter instanceof JsonSerializer ? (JsonSerializer) typeAdapter : null;
            this.deserializer = typeAdapter instanceof Deserializer ? (Deserializer) typeAdapter : null;
            $Gson$Preconditions.checkArgument(this.serializer != null || this.deserializer != null);
            this.typeToken = typeReference;
            this.matchRawType = matchRawType;
            this.rawType = null;
        }

        @Override
        public <T> TypeAdapter<T> create(JsonConverter gson, TypeReference<T> typeReference) {
            boolean matches;
            TypeReference<?> ownTypeToken = this.typeToken;
            if (ownTypeToken != null) {
                // A token matches when it equals the requested one or, with matchRawType set, when
                // its type is the requested raw type. For example, a token for List matches a
                // request for List<String> only when matchRawType is true.
                if (!ownTypeToken.equals(typeReference) && (!this.matchRawType || this.typeToken.getType() != typeReference.getRawType())) {
                    return null;
                }
                matches = true;
            } else {
                matches = this.rawType.isAssignableFrom(typeReference.getRawType());
            }
            if (matches) {
                // Adapters built here are always null-safe and receive this factory as the one to
                // skip.
                return new JsonTreeAdapter(this.serializer, this.deserializer, gson, typeReference, this, true);
            }
            return null;
        }
    }

    public JsonTreeAdapter(JsonSerializer<T> jsonSerializer, Deserializer<T> deserializer, JsonConverter gson, TypeReference<T> typeReference, TypeAdapterFactory typeAdapterFactory, boolean nullSafe) {
        this.jsonSerializer = jsonSerializer;
        this.jsonDeserializer = deserializer;
        this.gson = gson;
        this.type = typeReference;
        this.skipPast = typeAdapterFactory;
        this.nullSafe = nullSafe;
    }

    public final TypeAdapter<T> delegate() {
        TypeAdapter<T> adapter = this.cachedDelegate;
        if (adapter != null) {
            return adapter;
        }
        // Asks the converter for the next adapter after skipPast, so resolution does not return to
        // the factory that produced this adapter.
        TypeAdapter<T> delegateAdapter = this.gson.getDelegateAdapter(this.skipPast, this.type);
        this.cachedDelegate = delegateAdapter;
        return delegateAdapter;
    }

    @Override
    public T read(JsonReader jsonReader) throws JsonReadException, MalformedURLException, UnknownHostException {
        Deserializer<T> deserializer = this.jsonDeserializer;
        if (deserializer == null) {
            return delegate().read(jsonReader);
        }
        // The whole value is parsed into a tree first, because the deserializer works on elements
        // rather than on the stream.
        JsonElement jsonElement = Streams.parse(jsonReader);
        if (this.nullSafe) {
            jsonElement.getClass();
            // With nullSafe set, an Empty2 element yields null without calling the deserializer.
            if (jsonElement instanceof Empty2) {
                return null;
            }
        }
        return deserializer.deserialize(jsonElement, this.type.getType(), this.callbackContext);
    }

    @Override
    public void write(JsonWriter jsonWriter, T t) throws IOException {
        JsonSerializer<T> jsonSerializer = this.jsonSerializer;
        if (jsonSerializer == null) {
            delegate().write(jsonWriter, t);
        } else {
            // With nullSafe set, a null value is written as JSON null before the serializer is
            // consulted.
            if (this.nullSafe && t == null) {
                jsonWriter.nullValue();
                return;
            }
            JsonElement jsonElement = jsonSerializer.serialize(t, this.type.getType(), this.callbackContext);
            TypeAdapters.JSON_ELEMENT.write(jsonWriter, jsonElement);
        }
    }

    @Override
    public TypeAdapter<T> getNullSafeAdapter() {
        return this.jsonSerializer != null ? this : delegate();
    }

    public final class DeserializationContext implements Tag3 {
        @Override
        public final <R> R deserialize(JsonElement jsonElement, Type type) {
            JsonConverter gson = JsonTreeAdapter.this.gson;
            gson.getClass();
            return gson.fromJson(jsonElement, new TypeReference<R>(type));
        }
    }
}
