/*
 * Shows date and time pickers in an alert dialog, optionally with a departing/arriving choice, and
 * hands the chosen value back as a result Intent when dismissed. onCreate reads the arguments from
 * the three-argument constructor into a Calendar and flags. Picker callbacks write into that
 * Calendar, and updateViews writes it back to the pickers with updatingUi raised, so those writes
 * are not taken as user edits. dateTimeSet records whether the user picked a time; the Now button
 * clears it and resets the Calendar to server time.
 */
package app.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.allavan.uptrade.android.fahrinfo.view.FiTimePicker;

import java.util.Calendar;

public class DateTimeDialogFragment extends HostFragment implements TimePicker.OnTimeChangedListener, DatePicker.OnDateChangedListener, RadioGroup.OnCheckedChangeListener, DialogInterface.OnClickListener, View.OnClickListener
{
    /**
     * Argument and result-extra keys, built in the static block from the class name plus a suffix
     * so they stay distinct from other classes' keys.
     */
    public static final String ARG_IS_START;
    public static final String ARG_DATETIME;
    public static final String ARG_DATETIME_SET;
    public static final String ARG_START_DEST;
    public RadioGroup radioGroup;
    public DatePicker datePicker;
    public FiTimePicker timePicker;
    public boolean showRadioGroup;
    /**
     * True for departing, false for arriving. It is returned under ARG_IS_START only when the
     * radio group is shown.
     */
    public boolean departing;
    /**
     * Raised while code updates the pickers, so onDateChanged and onTimeChanged ignore the
     * callbacks this triggers.
     */
    public boolean updatingUi;
    public Calendar calendar;
    public boolean dateTimeSet;

    public DateTimeDialogFragment() {
        this.showRadioGroup = false;
        this.departing = true;
        this.dateTimeSet = false;
        this.updatingUi = false;
    }

    /**
     * destination sets the radio-group mode read in onCreate: 0 hides it, 2 preselects arriving,
     * and any other value preselects departing. time is used only when timeSet is true.
     */
    public DateTimeDialogFragment(final int destination, final long time, final boolean timeSet) {
        final Bundle args = new Bundle();
        args.putLong(DateTimeDialogFragment.ARG_DATETIME, time);
        args.putBoolean(DateTimeDialogFragment.ARG_DATETIME_SET, timeSet);
        args.putInt(DateTimeDialogFragment.ARG_START_DEST, destination);
        this.setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState)
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.requireActivity());

        final View view = LayoutInflater.from(this.requireActivity()).inflate(R.layout.fragment_datetime, null, false);

        builder.setTitle(R.string.title_fragment_datetime);

        this.radioGroup = (RadioGroup)view.findViewById(R.id.datetime_radiogroup);
        this.datePicker = (DatePicker)view.findViewById(R.id.datepicker);
        this.timePicker = (FiTimePicker)view.findViewById(R.id.timepicker);
        this.timePicker.setOnTimeChangedListener((TimePicker.OnTimeChangedListener)this);
        this.timePicker.setIs24HourView(Boolean.valueOf(true));
        if (this.showRadioGroup) {
            this.radioGroup.check(this.departing ? R.id.datetime_radiobutton_departing : R.id.datetime_radiobutton_arriving);
            this.radioGroup.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener)this);
        }
        else {
            this.radioGroup.setVisibility(View.GONE);
        }
        this.updateViews();
        builder.setPositiveButton(R.string.btn_apply, (DialogInterface.OnClickListener)this);
        // Added with no listener here and rebound in onStart, so pressing it does not close the
        // dialog.
        builder.setNeutralButton(R.string.btn_now, null);
        builder.setView(view);

        return builder.create();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is retained across configuration changes, so calendar and the flags survive
        // rotation.
        this.setRetainInstance(true);
        final BaseBundle args = this.getArguments();
        this.dateTimeSet = args.getBoolean(DateTimeDialogFragment.ARG_DATETIME_SET, false);
        long millis;
        if (this.dateTimeSet) {
            millis = args.getLong(DateTimeDialogFragment.ARG_DATETIME, 0L);
        }
        else {
            millis = 0L;
        }
        final int showRadioGroup = args.getInt(DateTimeDialogFragment.ARG_START_DEST, 0);
        if (millis == 0L) {
            millis = AppEnvironment.instance.getServerTime();
        }
        (this.calendar = Calendar.getInstance()).setTimeInMillis(millis);
        // A zero time, or any time when dateTimeSet is false, falls back to server time. Example:
        // ARG_START_DEST 2 gives showRadioGroup true and departing false; 1 gives true and true; 0
        // gives false and true.
        this.showRadioGroup = (showRadioGroup != 0);
        this.departing = (showRadioGroup != 2);
    }

    @Override
    public void onDismiss() {
        // The result carries the time only when dateTimeSet is true, and the departing flag only
        // when the radio group was shown.
        final Intent intent = new Intent();
        intent.putExtra(DateTimeDialogFragment.ARG_DATETIME_SET, this.dateTimeSet);
        if (this.dateTimeSet) {
            intent.putExtra(DateTimeDialogFragment.ARG_DATETIME, this.calendar.getTimeInMillis());
        }
        if (this.showRadioGroup) {
            intent.putExtra(DateTimeDialogFragment.ARG_IS_START, this.departing);
        }
        // -1 is the value of Activity.RESULT_OK; the result fields are set before super.onDismiss
        // runs.
        this.resultCode = -1;
        this.resultIntent = intent;
        this.hasResult = true;
        super.onDismiss();
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // -3 is BUTTON_NEUTRAL (Now) and -1 is BUTTON_POSITIVE (Apply); other buttons do nothing.
        switch (which) {
            default: {
                return;
            }
            case -3: {
                this.setDateTimeSet(false);
                return;
            }
            case -1: {
                this.dismiss();
            }
        }
    }

    /**
     * The dialog's buttons exist only after super.onStart shows it. Setting the neutral button's
     * View listener directly bypasses AlertDialog's automatic dismiss on that button.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((AlertDialog)this.getDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener((View.OnClickListener)this);
    }

    /**
     * Routes Now clicks into the dialog handler as a neutral press.
     */
    @Override
    public void onClick(final View v) {
        this.onClick(this.getDialog(), DialogInterface.BUTTON_NEUTRAL);
    }

    @Override
    public void onCheckedChanged(final RadioGroup radioGroup, final int i) {
        // Any checked id other than the arriving button counts as departing.
        this.departing = (i != R.id.datetime_radiobutton_arriving);
    }

    @Override
    public void onDateChanged(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
        if (!this.updatingUi && this.isAdded()) {
            // monthOfYear is zero-based, matching Calendar.MONTH; hour and minute keep their
            // values.
            this.calendar.set(year, monthOfYear, dayOfMonth);
            this.setDateTimeSet(true);
        }
    }

    @Override
    public void onTimeChanged(final TimePicker view, final int hourOfDay, final int minute) {
        if (!this.updatingUi && this.isAdded()) {
            this.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            this.calendar.set(Calendar.MINUTE, minute);
            this.updatingUi = true;
            // Writes the minute back under the guard, so the callback this triggers is ignored.
            this.timePicker.setCurrentMinute(minute);
            this.updatingUi = false;
            this.setDateTimeSet(true);
        }
    }

    /**
     * Pushes calendar into both pickers; init also registers this fragment as the date listener.
     */
    public final void updateViews() {
        this.updatingUi = true;
        this.datePicker.init(this.calendar.get(Calendar.YEAR), this.calendar.get(Calendar.MONTH), this.calendar.get(Calendar.DAY_OF_MONTH), (DatePicker.OnDateChangedListener)this);
        this.timePicker.setCurrentHour(this.calendar.get(Calendar.HOUR_OF_DAY));
        this.timePicker.setCurrentMinute(this.calendar.get(Calendar.MINUTE));
        this.updatingUi = false;
    }

    /**
     * Acts only when the flag changes. Setting true just records it, while setting false resets
     * calendar to server time and refreshes the pickers. If the flag is already false, Now leaves
     * the current value unchanged.
     */
    public final void setDateTimeSet(final boolean set) {
        if (set != this.dateTimeSet) {
            this.dateTimeSet = set;
            if (set) {
                return;
            }
            this.calendar.setTimeInMillis(AppEnvironment.instance.getServerTime());
            this.updateViews();
        }
    }

    static {
        ARG_START_DEST = DateTimeDialogFragment.class.getName() + ".STARTDEST";
        ARG_DATETIME = DateTimeDialogFragment.class.getName() + ".DATETIME";
        ARG_DATETIME_SET = DateTimeDialogFragment.class.getName() + ".DATETIME_SET";
        ARG_IS_START = DateTimeDialogFragment.class.getName() + ".ISSTART";
    }
}
