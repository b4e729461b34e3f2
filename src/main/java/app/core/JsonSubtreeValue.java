/*
 * Wraps a string so it can be serialized through JsonSubtreeSerializer, which the Companion's
 * serializer() returns. Equality, hashCode and toString all delegate to the wrapped string, so two
 * wrappers of equal text are interchangeable, including as map keys.
 */
package app.core;

import kotlinx.serialization.KSerializer;

public final class JsonSubtreeValue {
    public static final Companion Companion = new Companion();
    public final String value;

    public JsonSubtreeValue(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof JsonSubtreeValue && this.value.equals(((JsonSubtreeValue) other).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }

    public static final class Companion {
        public final KSerializer<JsonSubtreeValue> serializer() {
            return new JsonSubtreeSerializer();
        }
    }
}
