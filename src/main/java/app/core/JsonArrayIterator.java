/*
 * Decodes the elements of one JSON array lazily from a stream reader, one element per next() call,
 * using the given serializer and json settings. hasNext inspects the next token without decoding.
 * Token code 9 ends the sequence, after which the reader must be at its end or an error is
 * reported, and token code 10 while not done goes through expect. next consumes the separating
 * comma for every element after the first, then runs a fresh JsonStreamDecoder over the shared
 * reader. Callers should alternate hasNext and next, since only hasNext detects the end.
 */
package app.core;

import kotlinx.serialization.KSerializer;

import java.util.Iterator;
import com.google.gson.JsonDeserializer;
import kotlin.jvm.internal.Intrinsics;

public final class JsonArrayIterator<T> implements Iterator<T>, KotlinMarker {
    /**
     * Once set, hasNext returns false immediately and no longer reads from the reader.
     */
    public boolean done;
    public final StreamJsonReader reader;
    public final KSerializer<T> deserializer;
    public final ResponseCallback json;
    /**
     * True until the first next(); it keeps a comma from being required before the first element.
     */
    public boolean first;
    public JsonArrayIterator(ResponseCallback json, StreamJsonReader reader, KSerializer deserializer) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        this.json = json;
        this.reader = reader;
        this.deserializer = deserializer;
        this.first = true;
    }

    @Override
    public final boolean hasNext() {
        if (this.done) {
            return false;
        }
        JsonReaderBase reader = this.reader;
        if (reader.peek() == 9) {
            this.done = true;
            reader.consume((byte) 9);
            // After the closing token, code 10 is accepted as is; code 8 fails with the message
            // about consecutive arrays; anything else must pass ensureEnd.
            if (this.reader.peek() != 10) {
                if (this.reader.peek() == 8) {
                    JsonReaderBase.fail$default(this.reader, "There is a start of the new array after the one parsed to sequence. ARRAY_WRAPPED mode doesn't merge consecutive arrays.\nIf you need to parse a stream of arrays, please use WHITESPACE_SEPARATED mode instead.", 0, null, 6);
                    throw null;
                }
                this.reader.ensureEnd();
            }
            return false;
        }
        if (this.reader.peek() == 10 && !this.done) {
            this.reader.expect((byte) 9, true);
            throw null;
        }
        return true;
    }

    @Override
    public final T next() {
        if (this.first) {
            this.first = false;
        } else {
            this.reader.consumeChar(',');
        }
        KSerializer<T> deserializer;
        // Each element gets its own object-mode decoder bound to the shared reader, so elements
        // are read strictly in stream order.
        return new JsonStreamDecoder(this.json, JsonNodeType.OBJ, this.reader, (deserializer = this.deserializer).getDescriptor(), null).decodeSerializableValue(deserializer);
    }

    @Override
    public final void remove() {
        // The iterator is read-only; remove always throws.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
