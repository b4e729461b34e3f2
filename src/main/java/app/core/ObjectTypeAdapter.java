/*
 * Gson adapter for values whose declared type is Object. Reading builds plain Java values: JSON
 * arrays become ArrayList, objects become Map2, and scalars go through readTerminal. Nested
 * containers are handled with an explicit stack instead of recursion. Writing looks up the adapter
 * for the value's runtime class through the JsonConverter and delegates to it.
 */
package app.core;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.google.gson.ToNumberPolicy;
import com.google.gson.ToNumberStrategy;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class ObjectTypeAdapter extends Serializer<Object> {
    public static final ObjectTypeAdapterFactory FACTORY = new ObjectTypeAdapterFactory(ToNumberPolicy.DOUBLE);
    public final JsonConverter gson;
    public final ToNumberStrategy numberStrategy;

    public ObjectTypeAdapter(JsonConverter jsonConverter, ToNumberStrategy toNumberStrategy) {
        this.gson = jsonConverter;
        this.numberStrategy = toNumberStrategy;
    }

    @Override
    public Object deserialize(JsonReader in) throws IOExceptionWrapper {
        JsonToken jsonToken = in.peek();
        int ordinal = jsonToken.ordinal();
        Object current;
        // Ordinal 0 is opened with beginArray and ordinal 2 with beginObject; every other token is
        // read directly as a scalar.
        if (ordinal != 0) {
            if (ordinal != 2) {
                current = null;
            } else {
                in.beginObject();
                current = new Map2<>();
            }
        } else {
            in.beginArray();
            current = new ArrayList<>();
        }
        if (current == null) {
            return readTerminal(in, jsonToken);
        }
        // containers still being filled, innermost last
        ArrayDeque<Object> stack = new ArrayDeque<>();
        // Each pass reads one element of current. A container child is added to its parent first,
        // then the parent is pushed and the child becomes current. For [1,{"a":true}] the list
        // gets 1 and then a new map, the list is pushed and the map gets a=true. endObject pops
        // back to the list, and endArray with an empty stack returns the list.
        while (true) {
            if (in.hasNext()) {
                // Names are read only inside objects, because list elements have none.
                String name = current instanceof Map ? in.nextName() : null;
                JsonToken valueToken = in.peek();
                int valueOrdinal = valueToken.ordinal();
                Object value;
                if (valueOrdinal != 0) {
                    if (valueOrdinal != 2) {
                        value = null;
                    } else {
                        in.beginObject();
                        value = new Map2<>();
                    }
                } else {
                    in.beginArray();
                    value = new ArrayList<>();
                }
                // Computed before readTerminal fills value, since afterwards any non-null scalar
                // would look like a container and be pushed.
                boolean isContainer = value != null;
                if (value == null) {
                    value = readTerminal(in, valueToken);
                }
                if (current instanceof List) {
                    ((List) current).add(value);
                } else {
                    ((Map) current).put(name, value);
                }
                if (isContainer) {
                    stack.addLast(current);
                    current = value;
                }
                continue;
            }
            // The end call must match the kind of container, or the reader rejects the closing
            // token.
            if (current instanceof List) {
                in.endArray();
            } else {
                in.endObject();
            }
            if (stack.isEmpty()) {
                return current;
            }
            current = stack.removeLast();
        }
    }

    /**
     * Ordinal 5 is read as a string, 6 through numberStrategy, 7 as a Boolean and 8 as null.
     * Arrays and objects never reach here, and any other token throws.
     */
    public final Serializable readTerminal(JsonReader in, JsonToken token) throws IOExceptionWrapper {
        int ordinal = token.ordinal();
        if (ordinal == 5) {
            return in.nextString();
        }
        if (ordinal == 6) {
            return this.numberStrategy.readNumber(in);
        }
        if (ordinal == 7) {
            return Boolean.valueOf(in.nextBoolean());
        }
        if (ordinal == 8) {
            in.nextNull();
            return null;
        }
        throw new IllegalStateException("Unexpected token: " + token);
    }

    @Override
    public void serialize(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        Class cls = value.getClass();
        Serializer adapter = this.gson.getAdapter(new TypeReference<>(cls));
        // When the lookup returns this adapter type again, delegating would reenter serialize for
        // the same value, so an empty JSON object is written instead.
        if (adapter instanceof ObjectTypeAdapter) {
            out.beginObject();
            out.endObject();
            return;
        }
        adapter.serialize(out, value);
    }
}
