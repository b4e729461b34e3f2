/*
 * On click, steps picker's view back by one position.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Calendar;

public final class MonthNavigationClickListener implements View.OnClickListener {
	public final com.google.android.material.datepicker.d picker;

	public final com.google.android.material.datepicker.h settings;

	public MonthNavigationClickListener(com.google.android.material.datepicker.d picker,
			com.google.android.material.datepicker.h settings) {
		this.picker = picker;
		this.settings = settings;
	}

	@Override
	public final void onClick(View view) {
		com.google.android.material.datepicker.d calendarView = picker;
		// The value from M0 minus one is the target. For example, 5 gives 4, and the calendar from
		// settings is then advanced by 4 in field 2. A result of 0 gives -1, and the click does
		// nothing.
		final int previousPosition = ((LinearLayoutManager) calendarView.v0.getLayoutManager())
				.M0() - 1;
		if (previousPosition >= 0) {
			final Calendar calendar = CalendarUtils.copyCalendar(settings.d_3.a.a);
			calendar.add(2, previousPosition);
			calendarView.o2(new MonthDate(calendar));
		}
	}
}
