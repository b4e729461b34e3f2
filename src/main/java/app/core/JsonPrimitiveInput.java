/*
 * Tree decoder over one JSON primitive, exposed under the single tag "primitive". The constructor
 * adds that tag, V returns the value only for it, and n always returns 0.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;

public final class JsonPrimitiveInput extends AbstractJsonTreeDecoder {
    public final JsonElement primitive;

    public JsonPrimitiveInput(Json json, JsonElement value) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(value, "value");
        super(json, value);
        this.primitive = value;
        this.a.add("primitive");
    }

    public final JsonElement V(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // Compares by reference, so only the interned "primitive" literal passes; an equal string
        // built at runtime throws.
        if (tag == "primitive") {
            return this.primitive;
        }
        throw new IllegalArgumentException("This input can only handle primitives with 'primitive' tag".toString());
    }

    public final int n(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return 0;
    }

    public final JsonElement Z() {
        return this.primitive;
    }
}
