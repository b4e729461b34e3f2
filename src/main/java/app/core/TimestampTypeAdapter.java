/*
 * Gson adapter for java.sql.Timestamp built on the Gson date adapter. FACTORY hands it out only
 * for Timestamp. read turns a parsed Date into a Timestamp with the same epoch milliseconds, and
 * write passes the timestamp to the date adapter as a plain Date.
 */
package app.core;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.Date;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class TimestampTypeAdapter extends TypeAdapter {

    public static final TypeAdapterFactory FACTORY;

    public final TypeAdapter<Date> dateAdapter;

    static {
        FACTORY = new TypeAdapterFactory() {
            @Override
            public final <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> typeToken) {
                final Object rawType = typeToken.getRawType();
                if (rawType != Timestamp.class) {
                    // Returning null lets Gson move on to other factories for every type except
                    // Timestamp.
                    return null;
                }
                // Throws NullPointerException at once if gson is null.
                gson.getClass();
                return (TypeAdapter<T>) new TimestampTypeAdapter(gson.getAdapter(TypeToken.get(Date.class)));
            }
        };
    }

    public TimestampTypeAdapter(final TypeAdapter dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public final Timestamp read(final JsonReader jsonReader) throws IOException, MalformedURLException, UnknownHostException {
        final Date deserialize = this.dateAdapter.read(jsonReader);
        Timestamp timestamp;
        // A JSON null, read as a null Date, stays null instead of becoming a Timestamp.
        if (deserialize != null) {
            timestamp = new Timestamp(deserialize.getTime());
        }
        else {
            timestamp = null;
        }
        return timestamp;
    }

    @Override
    public final void write(final JsonWriter jsonWriter, final Object value) throws IOException {
        final Timestamp timestamp = (Timestamp) value;
        // Works because Timestamp extends Date.
        this.dateAdapter.write(jsonWriter, timestamp);
    }
}
