/*
 * Gson stream adapter for Long values: a JSON null reads as null and any other token as a long,
 * and numbers are written in their string form.
 */
package app.core;

import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class LongTypeAdapter extends Serializer {
    @Override
    public final Object deserialize(JsonReader reader) throws IOExceptionWrapper {
        Long l;
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            l = null;
        } else {
            l = reader.nextLong();
        }
        return l;
    }

    @Override
    public final void serialize(JsonWriter jsonWriter, Object obj) throws IOException {
        Number number = (Number) obj;
        if (number == null) {
            jsonWriter.nullValue();
        } else {
            // value(String) emits a quoted JSON string, so 42 is written as "42"; Gson's nextLong
            // in deserialize accepts such quoted numbers when reading back.
            jsonWriter.value(number.toString());
        }
    }
}
