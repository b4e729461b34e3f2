/*
 * Decodes a JsonArray element by element. decodeElementIndex advances a cursor from -1 up to
 * size-1 and then returns -1 to signal the end. Element names are the decimal indices, and
 * getElementByTag parses such a name back into an index to fetch the element.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;

public final class JsonArrayDecoder extends AbstractJsonTreeDecoder {
    public final JsonArray array;
    public final int size;
    public int index;

    public JsonArrayDecoder(Json json, JsonArray value) {
        super(json, value);
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(value, "value");
        this.array = value;
        this.size = value.size();
        this.index = -1;
    }

    @Override
    public final String getElementName(SerialDescriptor descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return String.valueOf(index);
    }

    @Override
    public final JsonNode getElementByTag(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        int parseInt = Integer.parseInt(tag);
        return this.array.get(parseInt);
    }

    @Override
    public final JsonNode currentElement() {
        return this.array;
    }

    @Override
    public final int decodeElementIndex(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        int i = this.index;
        // For example, size 3 yields 0, 1 and 2, then -1 once index reaches 2; an empty array
        // yields -1 at once, because -1 >= -1.
        if (i >= this.size - 1) {
            return -1;
        }
        int i2 = i + 1;
        this.index = i2;
        return i2;
    }
}
