/*
 * Converts StopTime to and from JSON with Gson, using the pattern yyyy-MM-dd'T'HH:mm:ss in the US
 * locale. Serialising always writes an object with a datetime member. Deserialising accepts either
 * such an object or a bare string. Formatters come from a per-thread cache, because
 * SimpleDateFormat keeps mutable parse state and is not thread-safe.
 */
package app.core;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public final class IsoDateTimeAdapter implements JsonSerializer<StopTime>, JsonDeserializer<StopTime> {

    public static final ThreadLocal<SimpleDateFormat> formatterHolder = new ThreadLocal<>();

    /**
     * Creates the formatter on first use in each thread and reuses it afterwards. No time zone is
     * set, so the JVM default zone applies to both format and parse.
     */
    public static SimpleDateFormat getFormatter() {
        SimpleDateFormat simpleDateFormat;
        ThreadLocal<SimpleDateFormat> threadLocal = formatterHolder;
        SimpleDateFormat simpleDateFormat2 = threadLocal.get();
        if (simpleDateFormat2 != null) {
            simpleDateFormat = simpleDateFormat2;
        } else {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            threadLocal.set(simpleDateFormat);
        }
        return simpleDateFormat;
    }

    @Override
    public final JsonElement serialize(StopTime obj, Type type, JsonSerializationContext context) {
        StopTime stopTime = obj;
        JsonObject object = new JsonObject();
        // Milliseconds and the zone are not written. For example, a time five seconds past the
        // minute ends in ":05", and two dates within the same second produce the same text.
        object.addProperty("datetime", getFormatter().format(stopTime.getDate()));
        return object;
    }

    @Override
    public final StopTime deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
        jsonElement.getClass();
        StopTime stopTime;
        if (jsonElement instanceof JsonObject) {
            // Object form: reads the datetime member. Only a ParseException is wrapped here, so a
            // missing member surfaces as a different exception.
            try {
                stopTime = new StopTime(getFormatter().parse(jsonElement.getAsJsonObject().get("datetime").getAsString()));
            } catch (ParseException e) {
                throw new JsonParseException("Could not parse date", e);
            }
        } else {
            try {
                // Any other element is read as a string, and every exception from that read or
                // from parsing is wrapped in JsonParseException with the same message.
                stopTime = new StopTime(getFormatter().parse(jsonElement.getAsString()));
            } catch (Exception e) {
                throw new JsonParseException("Could not parse date", e);
            }
        }
        return stopTime;
    }
}
