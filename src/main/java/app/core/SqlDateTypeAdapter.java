/*
 * Gson adapter that reads and writes java.sql.Date as text in the pattern "MMM d, yyyy", mapping
 * JSON null to and from Java null. FACTORY gives Gson a new adapter, with its own formatter, only
 * when the requested raw type is exactly java.sql.Date. Subclasses and every other type get null,
 * so Gson moves on to its next factory.
 */
package app.core;

import java.io.IOException;
import java.sql.Date;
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

public final class SqlDateTypeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public final <T> TypeAdapter<T> create(Gson jsonConverter, TypeToken<T> typeReference) {
            if (typeReference.getRawType() == Date.class) {
                return (TypeAdapter<T>) new SqlDateTypeAdapter();
            }
            return null;
        }
    };
    /**
     * Created with the default locale, so month abbreviations are parsed and written in the
     * device's language.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        java.util.Date date;
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String text = jsonReader.nextString();
        try {
            // SimpleDateFormat is not thread-safe
            synchronized (this) {
                date = this.dateFormat.parse(text);
            }
            // Only the millisecond value carries over into the SQL date. A ParseException becomes
            // a JsonSyntaxException that names the text and the JSON path, so callers see a single
            // Gson error type.
            return new Date(date.getTime());
        } catch (ParseException e) {
            throw new JsonSyntaxException("Failed parsing '" + text + "' as SQL Date; at path " + jsonReader.getPath(), e);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Date date = (Date) obj;
        if (date == null) {
            jsonWriter.nullValue();
            return;
        }
        String text;
        synchronized (this) {
            text = this.dateFormat.format(date);
        }
        jsonWriter.value(text);
    }
}
