/*
 * Steps a date-picker list forward on click. It adds one to the position from the layout manager's
 * L0(), and only when the result stays below the adapter's f() value does it shift a calendar
 * built from monthSelector.d_3.a.a. The shift is by that many months, and the result goes to
 * dialog.o2 as a MonthDate. Example: L0() returning 2 with f() of 12 moves three months ahead.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Calendar;

public final class NextMonthClickListener implements View.OnClickListener {
  public final com.google.android.material.datepicker.d dialog;
  public final com.google.android.material.datepicker.h monthSelector;

  public NextMonthClickListener(com.google.android.material.datepicker.d dialog, com.google.android.material.datepicker.h monthSelector) {
    this.dialog = dialog;
    this.monthSelector = monthSelector;
  }

  @Override
  public final void onClick(View view) {
    com.google.android.material.datepicker.d dialog = this.dialog;

    int nextPosition = ((LinearLayoutManager) dialog.v0.getLayoutManager()).L0() + 1;

    int f = dialog.v0.getAdapter().f();

    if (nextPosition < f) {

      Calendar calendar = CalendarUtils.createCalendar(this.monthSelector.d_3.a.a);

      // 2 = Calendar.MONTH
      calendar.add(2, nextPosition);
      dialog.o2(new MonthDate(calendar));
    }
  }
}
