/*
 * Converts java.sql.Time to and from JSON strings for Gson, using a 12-hour clock pattern with
 * seconds and an AM/PM marker. The factory creates an adapter only for the Time class and returns
 * null for every other type, so Gson moves on to other factories. Reads and writes share one
 * SimpleDateFormat per adapter under the adapter's lock. JSON null maps to Java null in both
 * directions.
 */
package app.core;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class SqlTimeTypeAdapter extends TypeAdapter<Time> {
    public static final TypeAdapterFactory factory = new TypeAdapterFactory() {
        @Override
        public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Compares the raw type by identity, so subclasses of Time are not matched.
            if (typeToken.getRawType() == Time.class) {
                return (TypeAdapter<T>) new SqlTimeTypeAdapter();
            }
            return null;
        }
    };
    public final SimpleDateFormat timeFormat;

    public SqlTimeTypeAdapter() {
        // The pattern uses the default locale and time zone, so the AM/PM text and the resulting
        // millisecond value depend on device settings. For example, "02:30:00 PM" parses as 14:30.
        this.timeFormat = new SimpleDateFormat("hh:mm:ss a");
    }

    @Override
    public final Time read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String nextString = jsonReader.nextString();
        try {
            // SimpleDateFormat is not thread-safe.
            synchronized (this) {
                return new Time(this.timeFormat.parse(nextString).getTime());
            }
        } catch (ParseException e) {
            // Wraps the parse error in a JsonSyntaxException that names the input text and the
            // JSON path just read, keeping the original exception as the cause.
            StringBuilder concatThree = TextUtils2.concatThree("Failed parsing '", nextString, "' as SQL Time; at path ");
            concatThree.append(jsonReader.getPreviousPath());
            throw new JsonSyntaxException(concatThree.toString(), e);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Time time) throws IOException {
        String format;
        if (time == null) {
            jsonWriter.nullValue();
        } else {
            synchronized (this) {
                format = this.timeFormat.format(time);
            }
            jsonWriter.value(format);
        }
    }
}
