/*
 * Function1 that receives a Long of epoch milliseconds, stores it in the shared calendar, then
 * shows the time picker in the host fragment's child fragment manager under the tag TIME_PICKER.
 */
package app.core;

import kotlin.Unit;

import java.util.Calendar;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class TimePickerCallback extends Lambda implements Function1 {
    public final Calendar calendar;
    public final com.google.android.material.timepicker.MaterialTimePicker timePicker;
    public final ProductFormFragment host;

    public TimePickerCallback(Calendar calendar, com.google.android.material.timepicker.MaterialTimePicker timePicker, ProductFormFragment host) {
        super(1);
        this.calendar = calendar;
        this.timePicker = timePicker;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        Long l = (Long) obj;
        // A null value throws here, before the calendar changes.
        Intrinsics.checkNotNull(l);
        this.calendar.setTimeInMillis(l.longValue());
        timePicker.show(this.host.getChildFragmentManager(), "TIME_PICKER");
        return Unit.INSTANCE;
    }
}
