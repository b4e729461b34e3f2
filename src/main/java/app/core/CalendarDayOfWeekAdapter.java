/*
 * Supplies one header cell per weekday for a calendar grid, rotated so the configured first day
 * comes first. getCount, getItem and getView share one mapping from position to day: the position
 * plus the first day, wrapped past the week length.
 */
package app.core;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import eos.uptrade.ui_components.R;

import java.util.Calendar;
import java.util.Locale;

public final class CalendarDayOfWeekAdapter extends BaseAdapter {
    /**
     * Shared by every getView call, which sets its day-of-week before each display-name lookup.
     */
    public final Calendar calendar;
    public final int daysInWeek;
    public final int firstDayOfWeek;

    @Override
    public final long getItemId(int i) {
        return 0L;
    }

    public CalendarDayOfWeekAdapter() {
        Calendar utcCalendar = CalendarUtils.getUtcCalendarOf(null);
        this.calendar = utcCalendar;
        this.daysInWeek = utcCalendar.getMaximum(7);
        this.firstDayOfWeek = utcCalendar.getFirstDayOfWeek();
    }

    /**
     * Takes the first weekday as a Calendar day-of-week value instead of the calendar's own
     * default.
     */
    public CalendarDayOfWeekAdapter(int i) {
        Calendar utcCalendar = CalendarUtils.getUtcCalendarOf(null);
        this.calendar = utcCalendar;
        this.daysInWeek = utcCalendar.getMaximum(7);
        this.firstDayOfWeek = i;
    }

    @Override
    public final int getCount() {
        return this.daysInWeek;
    }

    @Override
    public final Object getItem(int i) {
        int i2 = this.daysInWeek;
        // Positions at or past the week length have no item and yield null.
        if (i >= i2) {
            return null;
        }
        // Day values run from 1 to daysInWeek, so the sum is wrapped once: with first day 2 and a
        // 7-day week, position 6 gives 8, which wraps to 1.
        int i3 = i + this.firstDayOfWeek;
        return Integer.valueOf(i3 > i2 ? i3 - i2 : i3);
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public final View getView(int i, View view, ViewGroup viewGroup) {
        TextView textView = (TextView) view;
        // Reuses the recycled view when one is given; otherwise it inflates without attaching,
        // because the parent adapter view adds the cell itself.
        if (view == null) {
            textView = (TextView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mtrl_calendar_day_of_week, viewGroup, false);
        }
        int i3 = i + this.firstDayOfWeek;
        int i4 = this.daysInWeek;
        if (i3 > i4) {
            i3 -= i4;
        }
        Calendar calendar = this.calendar;
        calendar.set(7, i3);
        textView.setText(calendar.getDisplayName(7, 4, textView.getResources().getConfiguration().locale));
        String string = viewGroup.getContext().getString(R.string.mtrl_picker_day_of_week_column_header);
        // The content description uses the default locale and a different name style from the
        // visible text, which uses the view's configuration locale; it is formatted into the
        // column-header string resource.
        textView.setContentDescription(String.format(string, calendar.getDisplayName(7, 2, Locale.getDefault())));
        return textView;
    }
}
