/*
 * Iterator that decodes values one at a time from a JSON token reader with kotlinx.serialization.
 * hasNext only peeks the next token kind and reports false at kind 10. next builds a fresh decoder
 * in OBJ mode over the shared reader for each call, so each call consumes one value from the
 * reader's current position. remove always throws.
 */
package app.core;

import kotlinx.serialization.KSerializer;

import java.util.Iterator;
import com.google.gson.JsonDeserializer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlinx.serialization.json.Json;

public final class JsonStreamIterator<T> implements Iterator<T>, KMappedMarker {

    public final Json json;
    public final JsonTokenReader reader;
    public final KSerializer<T> deserializer;

    public JsonStreamIterator(Json json, JsonTokenReader reader,
                              KSerializer deserializer) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        this.json = json;
        this.reader = reader;
        this.deserializer = deserializer;
    }

    @Override
    public final boolean hasNext() {
        int kind = this.reader.peekKind();
        return kind != 10;
    }

    @Override
    public final T next() {
        JsonDecoder decoder = new JsonDecoder(json, JsonNodeType.OBJ, this.reader,
                this.deserializer.getDescriptor(), null);
        return decoder.decodeSerializableValue(this.deserializer);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
