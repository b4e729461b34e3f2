/*
 * Contract for turning a JSON tree element into an object of the requested type, with a
 * deserialization context passed in.
 */
package app.core;

import java.lang.reflect.Type;

public interface Deserializer<T> {
    Object deserialize(JsonElement json, Type typeOfT, JsonTreeAdapter.DeserializationContext context);
}
