/*
 * Runnable that sets an error naming the given timestamp on the picker, then reports an invalid
 * date through the presenter's listener.
 */
package app.core;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateRangeErrorUpdater implements Runnable {

    public final com.google.android.material.datepicker.b picker;

    public final long timeMillis;

    public DateRangeErrorUpdater(com.google.android.material.datepicker.b picker, long timeMillis) {
        this.picker = picker;
        this.timeMillis = timeMillis;
    }

    @Override
    public final void run() {
        com.google.android.material.datepicker.b picker = this.picker;
        picker.getClass();
        Calendar today = CalendarUtils.getTodayCalendar();
        Calendar selected = CalendarUtils.getUtcCalendarOf(null);
        long millis = timeMillis;
        selected.setTimeInMillis(millis);
        Object[] objArr = new Object[1];
        // A date in the current year uses the month-day pattern in the default locale, and any
        // other date uses DateFormatter.formatDate. Calendar field 1 is YEAR. Spaces become char
        // 160, a non-breaking space, so the date stays on one line.
        objArr[0] = (today.get(1) == selected.get(1) ? CalendarUtils.getDateFormat("MMMd", Locale.getDefault()).format(new Date(millis)) : DateFormatter.formatDate(millis)).replace(' ', (char) 160);
        String format = String.format(picker.e, objArr);
        picker.a.setError(format);
        // The picker must also be a DatePresenter, or this cast throws.
        DatePresenter presenter = (DatePresenter) picker;
        presenter.inputLayout.getError();
        presenter.selector.getClass();
        presenter.listener.onInvalidDate();
    }
}
