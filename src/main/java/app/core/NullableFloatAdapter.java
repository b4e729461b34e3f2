/*
 * Adapter for float values that may be null. Reading a null token consumes it and yields null, and
 * any other token is read through J and narrowed to float. Writing null calls l on the writer and
 * stops, and any other Number is written as a Float.
 */
package app.core;

import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Reads and writes nullable float values.
 */
public final class NullableFloatAdapter extends d8a {
    @Override
    public final Object a(JsonReader jsonReader) throws vj5 {
        Float value;
        if (jsonReader.m0() == du4.NULL) {
            jsonReader.c0();
            value = null;
        } else {
            value = (float) jsonReader.J();
        }
        return value;
    }

    @Override
    public final void b(JsonWriter writer, Object value) throws IOException {
        Number number = (Number) value;
        if (number == null) {
            writer.l();
            return;
        }
        float asFloat = number.floatValue();
        pv3.a(asFloat);
        // A Float is written as is, and other Numbers are converted; for example, a Double 1.5 is
        // written as the Float 1.5f.
        writer.J(number instanceof Float ? number : Float.valueOf(asFloat));
    }
}
