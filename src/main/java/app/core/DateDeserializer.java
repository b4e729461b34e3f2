/*
 * Gson adapter for Date fields. The time zone is fixed once, in the constructor, from whichever
 * backend is current at that moment, so an existing adapter does not follow a later backend
 * switch.
 */
package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads "yyyy-MM-dd HH:mm:ss" strings in the current backend's time zone, and numbers as epoch
 * milliseconds; anything else, or an unreadable string, gives null. Twin of the shop's
 * de.rendavia.mticket.gson.adapter.DateDeserializer.
 */
public class DateDeserializer implements JsonDeserializer<Date> {

    private final DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    public DateDeserializer() {
        try {
            // With no current backend this throws IllegalStateException; the error is logged and
            // the formatter keeps the device's default time zone.
            formatter.setTimeZone(BackendRegistry.getCurrentBackend().getTimeZone());
        } catch (IllegalStateException e) {
            Logger2.error("DateDeserializer", e.getMessage());
        }
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // JSON objects, arrays and JSON null all end here.
        if (!json.isJsonPrimitive()) {
            return null;
        }
        final JsonPrimitive primitive = json.getAsJsonPrimitive();
        try {
            if (primitive.isString()) {
                // A failed parse is logged before the method falls through to null.
                return formatter.parse(primitive.getAsString());
            } else if (primitive.isNumber()) {
                return new Date(primitive.getAsLong());
            }
        } catch (ParseException e) {
            Logger2.error("DateDeserializer", "deserialize " + e.getMessage());
        }
        return null;
    }
}
