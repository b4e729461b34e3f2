/*
 * Applies the hour and minute chosen in a MaterialTimePicker to a shared Calendar and shows the
 * result in the product form. On click it sets the calendar's time of day, stores that same
 * Calendar as the fragment's validityBegin and, when the view exists, writes the formatted value
 * into validityBeginView.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

public final class TimePickerClickListener implements View.OnClickListener {
    public final Calendar calendar;
    public final com.google.android.material.timepicker.MaterialTimePicker timePicker;
    public final ProductFormFragment fragment;

    public TimePickerClickListener(Calendar calendar, com.google.android.material.timepicker.MaterialTimePicker timePicker, ProductFormFragment productFormFragment) {
        this.calendar = calendar;
        this.timePicker = timePicker;
        this.fragment = productFormFragment;
    }

    @Override
    public final void onClick(View view) {
        Calendar calendar = this.calendar;
        com.google.android.material.timepicker.MaterialTimePicker timePicker = this.timePicker;
        ProductFormFragment productFormFragment = this.fragment;
        int i = ProductFormFragment.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(timePicker, "$timePicker");
        Intrinsics.checkNotNullParameter(productFormFragment, "this$0");
        // Field 11 is Calendar.HOUR_OF_DAY and 12 is Calendar.MINUTE; % 24 keeps the hour within 0
        // to 23. The date, seconds and milliseconds are left unchanged.
        calendar.set(11, timePicker.getHour() % 24);
        calendar.set(12, timePicker.getMinute());
        // The Calendar is stored by reference and not copied, so later changes made through this
        // listener also change validityBegin.
        productFormFragment.validityBegin = calendar;
        TextView textView = productFormFragment.validityBeginView;
        // The view may be null, for example before it has been bound, and then only the stored
        // value is updated.
        if (textView != null) {
            textView.setText(productFormFragment.dateFormat.format(Long.valueOf(calendar.getTimeInMillis())));
        }
    }

}
