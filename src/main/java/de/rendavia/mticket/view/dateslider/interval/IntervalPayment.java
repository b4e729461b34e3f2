/*
 * Limits a month-and-year choice to a range and offers it as two number pickers side by side.
 * getLower and getUpper derive the range from the slider's min and max dates, or from the slider's
 * now and thirty years ahead, and each goes through alignTime. createPickerView builds the
 * pickers. Once they exist, getSelectedTime reads the choice back from them and setSelectedTime
 * writes into them; before that, both only do what Interval does. Every change on either picker
 * asks the slider to update its title.
 */
package de.rendavia.mticket.view.dateslider.interval;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import de.rendavia.mticket.view.dateslider.ValidationDateSlider;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Validity of a payment method (e.g. a card's expiry): a month and a year, limited only by the
 * min and max dates of the field's validators; without a min date from the current month on.
 */
public class IntervalPayment extends Interval {
    /**
     * Used only when the slider has no max date, so the year picker then reaches thirty years past
     * the year of now.
     */
    private static final int YEARS_AHEAD = 30;
    private NumberPicker mMonthPicker;
    private NumberPicker mYearPicker;

    public IntervalPayment(ValidationDateSlider slider) {
        super(slider);
    }

    @Override
    public void alignTime(Calendar cal) {
        // Pins the day to the first of the month before the day-start alignment, so 17.03 and
        // 03.03 both become 01.03.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        alignDayStartTime(cal);
    }

    private Calendar getLower() {
        final Calendar lower = Calendar.getInstance();
        // Falls back to the slider's now when no min date is set, so without a limit the range
        // starts with the current month.
        lower.setTimeInMillis(mSlider.getMinDate() != null ? mSlider.getMinDate().getTime() : mSlider.getNow());
        alignTime(lower);
        return lower;
    }

    private Calendar getUpper() {
        final Calendar upper = Calendar.getInstance();
        if (mSlider.getMaxDate() != null) {
            upper.setTime(mSlider.getMaxDate());
        } else {
            upper.setTimeInMillis(mSlider.getNow());
            upper.add(Calendar.YEAR, YEARS_AHEAD);
        }
        alignTime(upper);
        return upper;
    }

    @Override
    protected boolean isSelectable(Calendar time) {
        // Inclusive on both ends: a time equal to the aligned lower or upper bound is still
        // selectable.
        return !time.before(getLower()) && !time.after(getUpper());
    }

    @Override
    public Calendar getSelectedTime() {
        final Calendar selected = super.getSelectedTime();
        // Both pickers are created together in createPickerView, so testing the month picker alone
        // tells whether they exist.
        if (mMonthPicker != null) {
            // The picker counts months 1 to 12 while Calendar counts from 0. For example, picker
            // values 3 and 2025 give Calendar month 2, which is 01.03.2025 after alignment.
            selected.set(mYearPicker.getValue(), mMonthPicker.getValue() - 1, 1);
            alignTime(selected);
        }
        return selected;
    }

    @Override
    public void setSelectedTime(Calendar time) {
        super.setSelectedTime(time);
        if (time != null && mMonthPicker != null) {
            mYearPicker.setValue(time.get(Calendar.YEAR));
            // Adds one to turn the zero-based Calendar month back into the picker's 1 to 12.
            mMonthPicker.setValue(time.get(Calendar.MONTH) + 1);
        }
    }

    @Override
    public String formatDateTime(Context context, Date date) {
        // A fixed pattern, so the text reads like 03/2025 whatever the device's date order is.
        return new SimpleDateFormat("MM/yyyy", Locale.getDefault()).format(date);
    }

    @Override
    protected View createPickerView(Context context) {
        // Read before the pickers exist, so this is Interval's time, which is written into the new
        // pickers at the end.
        final Calendar selected = getSelectedTime();
        final LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        mMonthPicker = new NumberPicker(context);
        mMonthPicker.setMinValue(1);
        mMonthPicker.setMaxValue(12);
        mYearPicker = new NumberPicker(context);
        // Only the year range is limited here; the month picker offers all twelve months even in
        // the first and last year.
        mYearPicker.setMinValue(getLower().get(Calendar.YEAR));
        mYearPicker.setMaxValue(getUpper().get(Calendar.YEAR));
        final NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> mSlider.updateTitle();
        mMonthPicker.setOnValueChangedListener(listener);
        mYearPicker.setOnValueChangedListener(listener);
        layout.addView(mMonthPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(mYearPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        // The pickers exist by now, so this call also sets their values to the earlier selection.
        setSelectedTime(selected);
        return layout;
    }
}
