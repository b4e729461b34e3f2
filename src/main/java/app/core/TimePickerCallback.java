package app.core;

import java.util.Calendar;

final class TimePickerCallback extends i05 implements pm3 {
    public final Calendar calendar;
    public final com.google.android.material.timepicker.b timePicker;
    public final ProductFormFragment host;

    public TimePickerCallback(Calendar calendar, com.google.android.material.timepicker.b timePicker, ProductFormFragment host) {
        super(1);
        this.calendar = calendar;
        this.timePicker = timePicker;
        this.host = host;
    }

    /**
     * Takes a millisecond timestamp and stores it in the shared calendar. Only then does it open
     * the time picker, tagged TIME_PICKER, so the picker starts from that moment.
     */
    @Override
    public final Object L(Object obj) {
        Long l = (Long) obj;
        vi4.c(l);
        this.calendar.setTimeInMillis(l.longValue());
        timePicker.q2(this.host.h1(), "TIME_PICKER");
        return rba.a;
    }
}
