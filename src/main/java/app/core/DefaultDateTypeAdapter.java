/*
 * A Serializer that turns Date values, mapped to the subtype T, into JSON strings and back. The
 * constructor fills formats for the given date and time styles. deserialize tries each format in
 * order, falls back to DateStringParser and passes the parsed Date through mapper. write always
 * formats with the first entry. Every use of the formats is synchronized on the list because
 * DateFormat instances are not thread-safe.
 */
package app.core;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class DefaultDateTypeAdapter<T extends Date> extends Serializer {

    /**
     * Converts a parsed java.util.Date into the adapter's value type. IDENTITY returns the same
     * Date object unchanged.
     */
    public static abstract class DateValueMapper<T extends Date> {
        public final Class<T> valueType;

        public static final DateValueMapper<Date> IDENTITY = new DateValueMapper<Date>(Date.class) {
            @Override
            public final Date map(Date date) {
                return date;
            }
        };

        public abstract T map(Date date);

        public DateValueMapper(Class<T> valueType) {
            this.valueType = valueType;
        }
    }

    public final DateValueMapper<T> mapper;

    /**
     * Entry 0 is always the US-locale format. The default-locale and DateFormatProvider formats
     * follow only when the constructor adds them.
     */
    public final ArrayList formats = new ArrayList();

    @Override
    public final Object deserialize(JsonReader jsonReader) throws IOExceptionWrapper {

        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        } else {
            String date = jsonReader.nextString();
            ArrayList formats_synced_list = this.formats;
            synchronized (formats_synced_list) {
                // The first format whose parse succeeds decides the result. A ParseException only
                // moves on to the next format.
                for (DateFormat dateFormat : (ArrayList<DateFormat>) formats_synced_list) {
                    try {
                        return mapper.map(dateFormat.parse(date));
                    } catch (ParseException ignored) {
                        // try the next format
                    }
                }
            }
            try {
                // The last resort parses from position 0. If it fails, the error becomes a
                // PaymentException whose message names the string and the reader path.
                return mapper.map(DateStringParser.parse(date, new ParsePosition(0)));
            } catch (ParseException ex) {
                throw new PaymentException(TextUtils2.concatThree("Failed parsing '", date, "' as Date; at path ").append(jsonReader.getPath()).toString(), ex);

            }

        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {

        Date date = (Date) value;
        if (date == null) jsonWriter.nullValue();
        else {
            // Output always uses the US-locale format, so written text does not depend on the
            // device locale.
            DateFormat dateFormat = (DateFormat) formats.get(0);
            String str;
            synchronized (formats) {
                str = dateFormat.format(date);
            }
            jsonWriter.value(str);

        }
    }

    @Override
    public final String toString() {
        DateFormat date;

        date = (DateFormat)formats.get(0);
        if (date instanceof SimpleDateFormat) {
            return "DefaultDateTypeAdapter(" + ((SimpleDateFormat)date).toPattern() + ")";
        }
        return "DefaultDateTypeAdapter(" + date.getClass().getSimpleName() + ")";
    }

    public DefaultDateTypeAdapter(DateValueMapper mapper, int dateStyle, int timeStyle) {
        this.mapper = (DateValueMapper<T>)Objects.requireNonNull(mapper);
        Locale EN = Locale.US;
        formats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle, EN));
        // The default-locale format is added only when it differs from US, so the same pattern is
        // never tried twice.
        if (!Locale.getDefault().equals(EN)) {
            formats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle));
        }
        if (JavaVersion.JAVA_MAJOR_VERSION >= 9) {
            formats.add(DateFormatProvider.createDateTimeFormat(dateStyle, timeStyle));
        }

    }
}
