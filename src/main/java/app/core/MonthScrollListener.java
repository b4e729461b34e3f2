/*
 * Keeps a date picker's month label and current month in step with a scrolling month list. On each
 * scroll, b takes a position from the picker's layout manager and adds that many months to the
 * starting calendar in pages.d_3.a.a. It stores the result in picker.r0 and sets the button text
 * to its yMMMM format. a announces that text for accessibility when its first argument is 0.
 */
package app.core;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class MonthScrollListener extends RecyclerView.r {
    public final com.google.android.material.datepicker.d datePicker;
    public final MaterialButton monthLabel;
    public final com.google.android.material.datepicker.h selector;

    public MonthScrollListener(com.google.android.material.datepicker.d dateSelector, com.google.android.material.datepicker.h calendarAdapterProxy, MaterialButton button) {
        this.datePicker = dateSelector;
        this.selector = calendarAdapterProxy;
        this.monthLabel = button;
    }

    @Override
    public final void a(int i, RecyclerView recyclerView) {
        if (i == 0) {
            recyclerView.announceForAccessibility(this.monthLabel.getText());
        }
    }

    @Override
    public final void b(RecyclerView recyclerView, int i, int i2) {
        int position;
        com.google.android.material.datepicker.d picker = this.datePicker;
        // Take the first visible month when scrolling back, the last one otherwise
        if (i < 0) {
            position = ((LinearLayoutManager) picker.v0.getLayoutManager()).L0();
        } else {
            position = ((LinearLayoutManager) picker.v0.getLayoutManager()).M0();
        }
        com.google.android.material.datepicker.h pages = this.selector;
        Calendar c = CalendarUtils.copy(pages.d_3.a.a);
        // Field 2 is Calendar.MONTH, so position 3 from a January start gives April; months past
        // December carry into the next year.
        c.add(2, position);
        picker.r0 = new MonthDate(c);
        Calendar c2 = CalendarUtils.copy(pages.d_3.a.a);
        c2.add(2, position);
        // Field 5 is Calendar.DAY_OF_MONTH, so the label calendar is pinned to the 1st before
        // formatting.
        c2.set(5, 1);
        Calendar c3 = CalendarUtils.copy(c2);
        c3.get(2);
        c3.get(1);
        c3.getMaximum(7);
        c3.getActualMaximum(5);
        c3.getTimeInMillis();
        long timeInMillis = c3.getTimeInMillis();
        String format = CalendarUtils.dateFormat("yMMMM", Locale.getDefault()).format(new Date(timeInMillis));
        MaterialButton materialButton = this.monthLabel;
        materialButton.setText(format);
    }
}
