/*
 * Converts JSON values into java.util.Date for Gson. Strings are parsed with one SimpleDateFormat
 * built in the constructor, using the "yyyy-MM-dd HH:mm:ss" pattern by default, an English locale
 * and the active backend's time zone. Numbers are read as milliseconds since the epoch. JSON null,
 * objects, arrays, booleans and unparseable strings give null instead of an exception.
 */
package de.rendavia.mticket.gson.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.LogCat;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateDeserializer implements JsonDeserializer<Date> {
    private static final String TAG = "DateDeserializer";
    private static final String DATE_FORMAT_DEFAULT = "yyyy-MM-dd HH:mm:ss";

    private DateFormat mFormatter;

    public DateDeserializer() {
        this(DATE_FORMAT_DEFAULT);
    }

    public DateDeserializer(String dateFormat) {
        mFormatter = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
        try {
            // If getting the active backend's time zone throws IllegalStateException, the error is
            // only logged, and the formatter keeps SimpleDateFormat's default time zone, which is
            // the JVM default.
            mFormatter.setTimeZone(BackendManager.getActiveBackend().getTimeZone());
        } catch (IllegalStateException e) {
            LogCat.e(TAG, e.getMessage());
        }
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            if (!json.isJsonPrimitive()) {
                return null;
            }

            JsonPrimitive primitive = json.getAsJsonPrimitive();

            if (primitive.isString()) {
                // DateFormat.parse matches from the start of the string and ignores any text after
                // a full match. A string that does not fit the pattern throws ParseException,
                // which is handled below.
                return mFormatter.parse(primitive.getAsString());
            } else if (primitive.isNumber()) {
                // The value counts as epoch milliseconds, so 1500 becomes 1.5 seconds after the
                // epoch.
                return new Date(primitive.getAsLong());
            }

            return null;
        } catch (ParseException e) {
            LogCat.e(TAG, "deserialize " + e.getClass().getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }

}
