/*
 * Gson serializer that writes a java.util.Date as a single JSON number.
 */
package app.core;

import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;
import java.util.Date;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

public class DateSerializer implements JsonSerializer<Date> {
    // Serializes a date as its epoch milliseconds, or -1 for null
    @Override
    public final JsonElement serialize(Date date, Type typeOfSrc, JsonSerializationContext context) {
        // Example: a date one second after the epoch gives 1000, which is boxed and wrapped as a
        // JSON primitive.
        long time = date != null ? date.getTime() : -1L;
        return new JsonPrimitive(Long.valueOf(time));
    }
}
