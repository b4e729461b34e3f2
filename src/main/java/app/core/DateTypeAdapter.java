/*
 * Converts java.util.Date to and from JSON strings and is registered through FACTORY for the Date
 * raw type only. Reading tries each stored DateFormat in list order, then a fallback parser, and
 * wraps a final failure with the JSON path. Writing always uses the first, US-locale format. Both
 * directions lock the shared format list, since the formats are reused across calls.
 */
package app.core;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import androidx.datastore.preferences.protobuf.RuntimeVersion;
import com.google.gson.internal.PreJava9DateFormatProvider;

public final class DateTypeAdapter extends JsonTypeAdapter {
    public static final JsonTypeAdapterFactory FACTORY = new JsonTypeAdapterFactory() {
        @Override
        public final <T> JsonTypeAdapter<T> create(JsonConverter gson, TypeReference<T> typeReference) {
            if (typeReference.getRawType() == Date.class) {
                return (JsonTypeAdapter<T>) new DateTypeAdapter();
            }
            // Null lets other factories handle every other type.
            return null;
        }
    };
    public final ArrayList formats = new ArrayList();

    public DateTypeAdapter() {
        Locale locale = Locale.US;
        // Style 2 for date and time in the US locale, first in the list, so it is both the write
        // format and the first parse attempt.
        this.formats.add(DateFormat.getDateTimeInstance(2, 2, locale));
        // The default-locale format is added only when the default differs from US, so the same
        // locale never appears twice at this style.
        if (!Locale.getDefault().equals(locale)) {
            this.formats.add(DateFormat.getDateTimeInstance(2, 2));
        }
        if (RuntimeVersion.MAJOR >= 9) {
            this.formats.add(PreJava9DateFormatProvider.getUsDateTimeFormat(2, 2));
        }
    }

    @Override
    public final Date deserialize(JsonInput jsonReader) throws IOExceptionWrapper {
        Date b;
        // A JSON null is consumed and mapped to a null Date without touching the formats.
        if (jsonReader.peek() == JsonInputToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String h0 = jsonReader.nextString();
        synchronized (this.formats) {
            // The first format that parses wins; a ParseException just moves on to the next one.
            for (DateFormat dateFormat : (ArrayList<DateFormat>) this.formats) {
                try {
                    return dateFormat.parse(h0);
                } catch (ParseException unused) {
                }
            }
        }
        try {
            if (false) {
                throw (ParseException) null;
            }
            // Tried only after every format has failed, outside the lock, starting at index 0.
            b = IsoDateParser.parse(h0, new ParsePosition(0));
        } catch (ParseException e) {
            StringBuilder f = CodegenHelpers.failureMessage("Failed parsing '", h0, "' as Date; at path ");
            f.append(jsonReader.getPath());
            // The message carries the raw text and the reader's path, and the parse failure is
            // kept as the cause.
            throw new PaymentException(f.toString(), e);
        }
        return b;
    }

    @Override
    public final void write(JsonOutput jsonWriter, Object obj) throws IOException {
        Date date = (Date) obj;
        if (date == null) {
            // A null date is written as JSON null.
            jsonWriter.nullValue();
            return;
        }
        DateFormat dateFormat = (DateFormat) this.formats.get(0);
        String format;
        // DateFormat is not thread-safe
        synchronized (this.formats) {
            format = dateFormat.format(date);
        }
        jsonWriter.value(format);
    }
}
