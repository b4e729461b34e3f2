/*
 * Abstract base for JSON tree nodes. The scalar accessors such as getAsString and getAsInt throw
 * UnsupportedOperationException naming the concrete class unless a subclass overrides them. The
 * getAsJson methods narrow this node to TConnectClient, JsonArrayNode or JsonPrimitive with
 * instanceof, and otherwise throw IllegalStateException with the node's JSON text. toString
 * renders the node through JsonAdapters.JSON_ELEMENT into a string.
 */
package app.core;

import java.io.IOException;
import java.io.StringWriter;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonPrimitive;

public abstract class JsonElement {
    @Deprecated
    public JsonElement() {
    }

    public boolean getAsBoolean() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public final TConnectClient getAsJsonObject() {
        if (this instanceof TConnectClient) {
            return (TConnectClient) this;
        }
        // The message embeds toString, so a failed narrowing shows the JSON that did not match.
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    public Number getAsNumber() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public String getAsString() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    @Override
    public final String toString() {
        try {
            // Writes only into memory, where StringWriter does no real I/O, so an IOException is
            // treated as impossible and rethrown as AssertionError.
            StringWriter stringWriter = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            jsonWriter.f = true;
            JsonAdapters.JSON_ELEMENT.write(jsonWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public final JsonArrayNode getAsJsonArray() {
        if (this instanceof JsonArrayNode) {
            return (JsonArrayNode) this;
        }
        throw new IllegalStateException("Not a JSON Array: " + this);
    }

    public final JsonPrimitive getAsJsonPrimitive() {
        if (this instanceof JsonPrimitive) {
            return (JsonPrimitive) this;
        }
        throw new IllegalStateException("Not a JSON Primitive: " + this);
    }

    public int getAsInt() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }
}
