/*
 * Checks a form field's text as a point in time: validate reads the field value, parses it with
 * the date-time pattern or else the date-only pattern, and lets the subclass decide through
 * isExpiredAt. Subclasses also answer whether the subscription can be cancelled or is terminated.
 */
package app.core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class DatedSubscription extends Validator {
    public static final SimpleDateFormat DATE_ONLY_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public final Date date;

    public DatedSubscription(FormFieldController dataSource, String locale, Date date) {
        super(dataSource, locale);
        this.date = date;
    }

    public abstract boolean isCancelable();

    @Override
    public final boolean validate(FormFieldController formFieldController, boolean flag) {
        Date date;
        String valueFor = formFieldController.getValueFor(flag);
        // A field with no value passes without any parsing.
        if (valueFor == null) {
            return true;
        }
        // Try the full timestamp first, then fall back to a date-only value.
        try {
            date = DATE_TIME_FORMAT.parse(valueFor);
        } catch (ParseException ignored) {
            try {
                date = DATE_ONLY_FORMAT.parse(valueFor);
            } catch (ParseException ignored2) {
                date = null;
            }
        }
        // Text matching neither pattern also passes, so only a parsed date can fail validation.
        if (date == null) {
            return true;
        }
        return isExpiredAt(date);
    }

    public abstract boolean isExpiredAt(Date date);

    public abstract boolean isTerminated();
}
