/*
 * Gson adapter that reads a JSON number, or a string token, through its ToNumberStrategy, and
 * writes values as Number. FACTORY wraps an instance that uses lazily parsed numbers.
 */
package app.core;

import java.io.IOException;
import com.google.gson.ToNumberPolicy;
import com.google.gson.ToNumberStrategy;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class NumberTypeAdapter extends Serializer {
    public static final NumberTypeAdapterFactory FACTORY = new NumberTypeAdapterFactory(new NumberTypeAdapter(ToNumberPolicy.LAZILY_PARSED_NUMBER));

    public final ToNumberStrategy numberStrategy;

    public NumberTypeAdapter(ToNumberStrategy numberStrategy) {
        this.numberStrategy = numberStrategy;
    }

    @Override
    public Object deserialize(JsonReader in) throws IOExceptionWrapper {
        JsonToken jsonToken = in.peek();
        int ordinal = jsonToken.ordinal();
        // In Gson's JsonToken order 5 is STRING and 6 is NUMBER, so quoted numbers are handed to
        // the strategy too; 8 is NULL and yields null.
        if (ordinal == 5 || ordinal == 6) {
            return this.numberStrategy.readNumber(in);
        }
        if (ordinal == 8) {
            in.nextNull();
            return null;
        }
        // Any other token, such as an array or an object, fails with the current JSON path in the
        // message.
        throw new PaymentException("Expecting number, got: " + jsonToken + "; at path " + in.getPath());
    }

    @Override
    public void serialize(JsonWriter out, Object value) throws IOException {
        out.value((Number) value);
    }
}
