/*
 * Abstract base for choosing a product's validity start in a dialog bound to a
 * ValidationDateSlider, which supplies the current time, the validity limits, the weekday and
 * period blacklists and the title. An initial time is cloned, aligned, clamped to the limits by
 * initLimits and mirrored into mSelectedTime; getView builds the pickers and the Cancel and OK
 * buttons, picker changes refresh the slider's title, and OK passes the picked time to the slider
 * only if isSelectable accepts it. setDialog must have been given the shown dialog before either
 * button is clicked, since both dismiss it.
 */
package de.rendavia.mticket.view.dateslider.interval;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.model.CalendarPeriod;
import de.rendavia.mticket.view.dateslider.ValidationDateSlider;

import eos.StringIds;

import java.util.Calendar;
import java.util.Date;

/**
 * How the validity start of a product is chosen (day, week, time, ...). The base picks a day with
 * a date picker, and a time as well when {@link #hasTimePicker()} says so; OK reports the choice
 * to the slider, Cancel restores the time chosen when the dialog was opened.
 */
public abstract class Interval {
    protected final ValidationDateSlider mSlider;
    private AlertDialog mDialog;
    /**
     * Null until setInitialTime gets a time; a null value makes initLimits a no-op.
     */
    private Calendar mInitialTime;
    /**
     * Owned copy of the current choice; outside callers only receive clones of it.
     */
    private final Calendar mSelectedTime = Calendar.getInstance();
    /**
     * Minutes after midnight; -1 means no default time is applied.
     */
    private int mDefaultTime = -1;
    private DatePicker mDatePicker;
    private TimePicker mTimePicker;

    public Interval(ValidationDateSlider slider) {
        this.mSlider = slider;
        // Starts at the slider's current time until an initial time is set.
        mSelectedTime.setTimeInMillis(slider.getNow());
    }

    public boolean canSelectTime() {
        return true;
    }

    public boolean isChangeable() {
        return true;
    }

    /**
     * False in the base, so no time picker is built and the default time is not applied.
     */
    protected boolean hasTimePicker() {
        return false;
    }

    /**
     * The base snaps every time to the start of its day; subclasses can override this for other
     * granularities.
     */
    public void alignTime(Calendar cal) {
        alignDayStartTime(cal);
    }

    public void alignDayStartTime(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }

    public void alignDayEndTime(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
    }

    /**
     * The time of day, in minutes after midnight, that a newly chosen day starts with.
     */
    public void setDefaultTime(int defaultTime) {
        this.mDefaultTime = defaultTime;
    }

    public Calendar getInitialTime() {
        return mInitialTime;
    }

    public void setInitialTime(long time) {
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        setInitialTime(cal);
    }

    /**
     * A null time leaves nothing to choose.
     */
    public void setInitialTime(Calendar initialTime) {
        // Clears the initial time but leaves mSelectedTime as it was.
        if (initialTime == null) {
            mInitialTime = null;
            return;
        }
        // Cloned so later clamping and alignment do not change the caller's Calendar.
        mInitialTime = (Calendar) initialTime.clone();
        if (mDefaultTime >= 0 && hasTimePicker()) {
            // For example 510 minutes gives hour 510 / 60 = 8 and minute 510 % 60 = 30, i.e.
            // 08:30; in the base alignTime then zeroes the time again, so the default lasts only
            // where alignTime keeps it.
            mInitialTime.set(Calendar.HOUR_OF_DAY, mDefaultTime / 60);
            mInitialTime.set(Calendar.MINUTE, mDefaultTime % 60);
        }
        alignTime(mInitialTime);
        setSelectedTime(mInitialTime);
    }

    /**
     * Moves the initial time into the validity limits of the slider.
     */
    public void initLimits() {
        if (mInitialTime == null) {
            return;
        }
        final Calendar lower = mSlider.getLowerValidityLimit();
        final Calendar upper = mSlider.getUpperValidityLimit();
        // Clamped to the exact limit millis, with no new alignment; for example an initial time
        // before a lower limit of tomorrow 00:00 becomes tomorrow 00:00.
        if (mInitialTime.before(lower)) {
            mInitialTime.setTimeInMillis(lower.getTimeInMillis());
        }
        if (mInitialTime.after(upper)) {
            mInitialTime.setTimeInMillis(upper.getTimeInMillis());
        }
        // Mirrors the clamped value into the selection and any open pickers.
        setSelectedTime(mInitialTime);
    }

    public void onSemesterTypeChanged() {
    }

    public Calendar getSelectedTime() {
        // Without a dialog view the stored selection is returned unchanged.
        if (mDatePicker != null) {
            // Only the date fields change here; hour and minute keep their earlier values unless
            // the time picker sets them.
            mSelectedTime.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
            if (mTimePicker != null) {
                mSelectedTime.set(Calendar.HOUR_OF_DAY, mTimePicker.getHour());
                mSelectedTime.set(Calendar.MINUTE, mTimePicker.getMinute());
            }
            alignTime(mSelectedTime);
        }
        // A clone, so callers cannot change the stored selection.
        return (Calendar) mSelectedTime.clone();
    }

    public void setSelectedTime(Calendar time) {
        if (time == null) {
            return;
        }
        // Copies the millis instead of keeping the reference, so later changes to the argument do
        // not leak in.
        mSelectedTime.setTimeInMillis(time.getTimeInMillis());
        if (mDatePicker != null) {
            mDatePicker.updateDate(time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH));
        }
        if (mTimePicker != null) {
            mTimePicker.setHour(time.get(Calendar.HOUR_OF_DAY));
            mTimePicker.setMinute(time.get(Calendar.MINUTE));
        }
    }

    /**
     * Whether the time may be chosen: inside the limits, on no blacklisted weekday and in no
     * blacklisted period.
     */
    protected boolean isSelectable(Calendar time) {
        // before/after are strict, so a time exactly on a limit is still selectable.
        if (time.before(mSlider.getLowerValidityLimit()) || time.after(mSlider.getUpperValidityLimit())) {
            return false;
        }
        if (mSlider.isWeekdayBlacklisted(time.get(Calendar.DAY_OF_WEEK))) {
            return false;
        }
        for (CalendarPeriod period : mSlider.getBlacklist()) {
            if (period.contains(time)) {
                return false;
            }
        }
        return true;
    }

    public void setDialog(AlertDialog dialog) {
        this.mDialog = dialog;
    }

    public AlertDialog getDialog() {
        return mDialog;
    }

    /**
     * A title provider on the slider wins; otherwise the date is formatted with the dialog's
     * context, hence the empty string when there is no date or no dialog.
     */
    public String getTitle(Calendar cal) {
        if (mSlider.getTitleProvider() != null) {
            return mSlider.getTitleProvider().getTitle();
        }
        if (cal == null || mDialog == null) {
            return "";
        }
        return formatDateTime(mDialog.getContext(), cal.getTime());
    }

    public String formatDateTime(Context context, Date date) {
        return android.text.format.DateFormat.getDateFormat(context).format(date);
    }

    /**
     * The picker part of the dialog; the base has a date picker and, if wanted, a time picker.
     */
    protected View createPickerView(Context context) {
        final LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        mDatePicker = new DatePicker(context);
        // The date picker cannot go past the slider's limits; isSelectable still checks the
        // blacklists on OK.
        mDatePicker.setMinDate(mSlider.getLowerValidityLimit().getTimeInMillis());
        mDatePicker.setMaxDate(mSlider.getUpperValidityLimit().getTimeInMillis());
        layout.addView(mDatePicker);
        if (hasTimePicker()) {
            mTimePicker = new TimePicker(context);
            mTimePicker.setIs24HourView(android.text.format.DateFormat.is24HourFormat(context));
            mTimePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> mSlider.updateTitle());
            layout.addView(mTimePicker);
        } else {
            // Reset so getSelectedTime does not read a time picker from an earlier dialog.
            mTimePicker = null;
        }
        // Loads the current selection into the newly created pickers; this runs after the time
        // picker exists so it gets the hour and minute too.
        setSelectedTime(mSelectedTime);
        mDatePicker.setOnDateChangedListener((view, year, monthOfYear, dayOfMonth) -> mSlider.updateTitle());
        return layout;
    }

    public View getView(Context context) {
        final LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(createPickerView(context));
        final LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        final Button cancel = new Button(context);
        cancel.setId(R.id.tickeos_dateSliderCancelButton);
        cancel.setText(StringIds.eos_ms_dialog_cancel);
        cancel.setOnClickListener(v -> {
            // The slider goes back to the time chosen before the dialog opened; the selection is
            // not reported.
            mSlider.resetToChosenTime();
            mDialog.dismiss();
        });
        final Button ok = new Button(context);
        ok.setId(R.id.tickeos_dateSliderOkButton);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            final Calendar selected = getSelectedTime();
            // Keeps the dialog open with a toast for a blacklisted or out-of-range time.
            if (!isSelectable(selected)) {
                Toast.makeText(context, R.string.eos_ms_validator_date, Toast.LENGTH_LONG).show();
                return;
            }
            mSlider.notifyDateSet(selected);
            mDialog.dismiss();
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(buttons);
        return layout;
    }
}
