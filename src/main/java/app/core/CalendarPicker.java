/*
 * Computes the selectable date bounds of a date picker and builds its dialog. getMinCalendar and
 * getMaxCalendar derive each bound once from timeInMillis, the day offsets, optional fixed dates
 * and the disabled weekdays, then cache it; compareToRange reads those bounds. collectRanges walks
 * day by day to split a span into periods outside the Semester date ranges. createDialog builds an
 * AlertDialog whose content, title and saved selection all go through controller, and stores the
 * dialog in controller.dialog, which the dialog's onCreate reads.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class CalendarPicker {

    public static final int DATE_FORMAT_PATTERN_INDEX;
    public boolean flagS;
    public boolean flagR, flagQ;
    public Formatter2 formatter;
    public Listener listener;
    public DateRangeValidator theme;
    public CopyOnWriteArrayList blockedRanges;
    public TitleProvider titleProvider;
    public long timeInMillis;
    public int minOffsetDays;
    public int maxOffsetDays;
    public int mode;
    public Date minDate;
    public Date maxDate;
    public Calendar currentCalendar;
    public boolean enabled;
    public String title;
    /**
     * Weekdays to skip, stored as Calendar.DAY_OF_WEEK minus one, so 0 is Sunday and 6 is
     * Saturday. A null list turns skipping off.
     */
    public ArrayList disabledDays;
    public ArrayList enabledDays;
    public DateCalculator controller;
    /**
     * Bounds cached by getMinCalendar and getMaxCalendar. While these are non-null, later changes
     * to offsets, dates or disabledDays do not affect them.
     */
    public Calendar minCalendar;
    public Calendar maxCalendar;

    static {
        DATE_FORMAT_PATTERN_INDEX = 0;
        new SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSS", Locale.ENGLISH);
    }

    public interface Listener {
        void onChange(Instant date);
    }

    public interface TitleProvider {
        String getTitle();
    }

    public CalendarPicker() {
    }

    public static boolean isDisabled(CopyOnWriteArrayList dateRangeSet, Calendar cal) {
        // Every element of the raw list must be a Semester, or the cast fails. A day counts as
        // disabled when any range contains its instant.
        for (Semester semester : (CopyOnWriteArrayList<Semester>) dateRangeSet) {
            if (semester.getDateRange().contains(cal.getTimeInMillis())) {
                return true;
            }
        }
        return false;
    }

    // Splits [start, end] into the periods that are not covered by the given ranges.
    public final void collectRanges(CopyOnWriteArrayList dateRangeSet, Calendar start, Calendar end, ArrayList list) {
        Calendar calendarClampedClone;
        Calendar result;
        Calendar rangeStart = (Calendar) start.clone();
        // Field 5 is Calendar.DATE. This loop steps forward one day at a time past disabled days,
        // stopping at end.
        while (isDisabled(dateRangeSet,
                rangeStart) && rangeStart.before(end)) {
            rangeStart.add(5, 1);
        }
        calendarClampedClone = (Calendar) rangeStart.clone();
        // Only a start that moved past blocked days goes through controller.clampStart; an
        // untouched start is kept as given.
        if (calendarClampedClone.after(start)) {
            controller.clampStart(calendarClampedClone);
        }
        // No free day remains before end, so no period is added and recursion stops.
        if (calendarClampedClone.after(end)) {
            return;
        }
        // Walks forward over free days; rangeStart stops on the first disabled day or at end.
        while (!isDisabled(dateRangeSet,
                rangeStart) && rangeStart.before(end)) {
            rangeStart.add(5, 1);
        }
        result = (Calendar) rangeStart.clone();
        if (result.before(end)) {
            controller.clampEnd(result);
        }
        // Caps the period so it never reaches past end.
        if (result.after(end)) {
            result.setTime(end.getTime());
        }
        // Example: start Jan 1, end Jan 10, one range containing Jan 4 and Jan 5. This call adds
        // Jan 1 to a clamped Jan 4. The recursive call skips to Jan 6, clamps it and adds Jan 6 to
        // Jan 10.
        list.add(new DatePeriod(calendarClampedClone, result));
        // Recursion continues from the disabled day just found. Each call adds at most one period,
        // so depth grows with the number of free runs.
        if (rangeStart.before(end)) {
            collectRanges(dateRangeSet, rangeStart, end, list);
        }
    }

    public final Calendar getMinCalendar() {
        if (minCalendar == null) {
            int offset = minOffsetDays;
            Date date = minDate;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeInMillis);
            // Offsets split into 31-day months plus remaining days: 45 gives one month and 14
            // days, subtracted from timeInMillis.
            int months = offset / 31;
            int days = offset % 31;
            calendar.add(2, -months);
            calendar.add(5, -days);
            // An offset of zero anchors the bound through controller.setToToday instead of
            // clampStart.
            if (offset == 0) {
                controller.setToToday(calendar);
            } else {
                controller.clampStart(calendar);
            }
            // A fixed minDate can only raise the bound, taking the later of the two instants.
            if (date != null) {
                calendar.setTimeInMillis(Math.max(calendar.getTimeInMillis(), date.getTime()));
            }
            // Moves forward past disabled weekdays; getMaxCalendar moves backward instead.
            skipDisabledDays(calendar, 1);
            minCalendar = calendar;
        }
        return minCalendar;
    }

    public final Calendar getMaxCalendar() {
        if (maxCalendar == null) {
            int offset = maxOffsetDays;
            Date date = maxDate;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeInMillis);
            int months = offset / 31;
            int days = offset % 31;
            calendar.add(2, months);
            calendar.add(5, days);
            controller.clampEnd(calendar);
            if (date != null) {
                // A fixed maxDate can only lower the bound.
                calendar.setTimeInMillis(Math.min(calendar.getTimeInMillis(), date.getTime()));
            }
            skipDisabledDays(calendar, -1);
            maxCalendar = calendar;
        }
        return maxCalendar;
    }

    /**
     * Shifts cal by interval days while its weekday is disabled. The loop stops after eight
     * shifts, so a list holding all seven weekdays still ends.
     */
    public final void skipDisabledDays(Calendar cal, int interval) {
        if (disabledDays != null) {
            int i = 0;
            do {
                if (!disabledDays.contains(cal.get(7) - 1)) {
                    return;
                }
                cal.add(5, interval);
            } while (++i <= 7);
        }
    }

    /**
     * Returns 1 after the maximum, -1 before the minimum and 0 within. The first call computes and
     * caches both bounds.
     */
    public final int compareToRange(Calendar cal) {
        if (cal == null) {
            throw new NullPointerException("cal == null");
        }
        if (cal.after(getMaxCalendar())) {
            return 1;
        } else if (cal.before(getMinCalendar())) {
            return -1;
        }
        return 0;
    }

    public final boolean isAllowed() {
        if (enabled) {
            return controller.isAllowedByController();
        }
        return false;
    }

    /**
     * onCreate sets the title through controller.dialog, so this method assigns that field before
     * returning the dialog.
     */
    public final androidx.appcompat.app.AlertDialog createDialog(Context context) {
        androidx.appcompat.app.AlertDialog bVar
                = new androidx.appcompat.app.AlertDialog(
                context, 0) {
            @Override
            public final void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                CalendarPicker picker = CalendarPicker.this;
                // Restores the selection saved under "time" by onSaveInstanceState before
                // createView is called.
                if (savedInstanceState != null) {
                    Calendar calendar2 = (Calendar) savedInstanceState.getSerializable("time");
                    if (calendar2 != null) {
                        picker.controller.setSelected(calendar2);
                    }
                }
                setContentView(picker.controller.createView(getContext()));
                DateCalculator controller = picker.controller;
                if (controller != null) {
                    Calendar calendar = controller.getSelected();
                    DateCalculator controller2 = picker.controller;
                    controller2.dialog.setTitle(controller2.formatTitle(calendar));
                }
            }

            @Override
            public final Bundle onSaveInstanceState() {
                Bundle bundle = super.onSaveInstanceState();
                // This key must match the one read back in onCreate.
                bundle.putSerializable("time",
                        CalendarPicker.this.controller.getSelected());
                return bundle;
            }

            @Override
            public final void onStart() {
                super.onStart();
                // Each start gives currentCalendar a fresh Calendar holding the selected instant.
                // It therefore shares no Calendar object with the controller.
                Calendar instance = Calendar.getInstance();
                CalendarPicker picker = CalendarPicker.this;
                picker.currentCalendar = instance;
                picker.currentCalendar.setTimeInMillis(picker.controller.getSelected().getTimeInMillis());
            }
        };
        controller.dialog = bVar;
        return bVar;
    }
}
