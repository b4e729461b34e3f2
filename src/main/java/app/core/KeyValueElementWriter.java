/*
 * Builds a JSON object from elements that arrive in pairs, each primitive key followed by its
 * value; createChild wraps the collected map in a JsonObject. putElement ignores its key argument,
 * so only arrival order decides.
 */
package app.core;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlin.NoWhenBranchMatchedException;

public final class KeyValueElementWriter extends JsonElementMapBuilder {

    /**
     * Keeps the last key read; it is not cleared after its value is stored.
     */
    public String currentKey;
    /**
     * Starts true, so the first element is handled as a key.
     */
    public boolean expectingKey = true;

    public KeyValueElementWriter(final Json json, final Function1 nodeConsumer) {
        super(json, nodeConsumer);
    }

    @Override
    public final JsonElement createChild() {
        return new JsonObject(elements);
    }

    // Elements arrive alternately as key and value; a key has to be a primitive.
    @Override
    public final void putElement(String key, final JsonElement element) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(element, "element");
        if (expectingKey) {
            if (element instanceof JsonPrimitiveElement) {
                currentKey = ((JsonPrimitiveElement) element).getContent();
                expectingKey = false;
                return;
            }
            if (element instanceof JsonObject) {
                // Objects and arrays cannot be keys; the exception built by mp0.e from the
                // matching serializer descriptor is thrown.
                throw mp0.e(JsonObjectSerializer.descriptor);
            }
            if (element instanceof JsonArrayElement) {
                throw mp0.e(JsonArraySerializer.descriptor);
            }
            throw new NoWhenBranchMatchedException();
        }
        Map elements = this.elements;
        String currentKey = this.currentKey;
        if (currentKey == null) {
            Intrinsics.l("tag");
            throw null;
        }
        // A repeated key replaces the earlier value; for example "a", 1, "a", 2 leaves a mapped to
        // 2.
        elements.put(currentKey, element);
        expectingKey = true;
    }
}
