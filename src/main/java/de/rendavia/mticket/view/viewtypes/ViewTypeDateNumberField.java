/*
 * Lets the user enter a date through three numeric text fields for day, month and year in an alert
 * dialog, and stores it both as a server-format string and as a Calendar. buildDialog inflates the
 * layout, captures the three EditTexts, and then installs validator bounds and text, key and focus
 * listeners. getDialog adds a show listener that clears the fields and focuses the day field. The
 * positive button goes through onClick, which parses the fields and checks them with isValidDate,
 * and only then writes the value through setValueCalendar and closes the dialog. Incoming values
 * are parsed by fillCalendarObject, which picks a pattern from the separators present, and are
 * shown either as a readable string built from the configured format or as a dd.MM.yyyy summary.
 */
package de.rendavia.mticket.view.viewtypes;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.tracking.Tracking;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolder;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolderListItem;
import de.rendavia.mticket.view.validator.DateValidator;
import de.rendavia.mticket.view.validator.ValidatorList;

import eos.DrawableIds;
import eos.IdResources;
import eos.LayoutIds;
import eos.StringIds;
import eos.uptrade.ui_components.EosUiTextInput;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class ViewTypeDateNumberField extends ViewTypeAlertDialog {

    private static final String TAG = "ViewTypeDateNumberField";
    /**
     * Key in the field configuration's content object whose string value becomes mFormat.
     */
    private static final String FORMAT = "format";
    /**
     * Maximum digit counts per field; the text watchers drop any extra character typed beyond them
     * and move focus on.
     */
    private static final int MAX_LENGTH_DAY = 2;
    private static final int MAX_LENGTH_MONTH = 2;
    private static final int MAX_LENGTH_YEAR = 4;

    private TextView mErrorText;
    /**
     * Stored date; stays null until forceSetValue receives a non-null value, and while it is null
     * putJsonValue adds nothing and getSummaryValue returns null.
     */
    private Calendar mCalendar;
    /**
     * Last value produced by setValue in server format and returned as the dialog result; it is
     * null before the first setValue.
     */
    private String mRawValue;
    private EditText mEditTextMonth;
    private EditText mEditTextYear;
    /**
     * Package-private so ShowSoftInputRunnable can target it when it opens the keyboard.
     */
    EditText mEditTextDay;

    /**
     * Date pattern taken from the field configuration for getReadableDateString; null or empty
     * means the device locale's medium date style is used.
     */
    private String mFormat;

    /**
     * Bounds set in setupValidators and checked by isValidDate; null means no bound on that side.
     */
    private Date minDate;
    private Date maxDate;

    /**
     * Messages shown and tracked when an entered date falls before minDate or after maxDate.
     */
    private String minDateErrorMessage;
    private String maxDateErrorMessage;

    /**
     * @param dialogListener listener to listen for set actions.
     */
    public ViewTypeDateNumberField(final LayoutFieldManager dialogListener) {
        super(dialogListener, "");
    }

    @Override
    public void forceSetValue(final String value, final boolean updateView) {
        // A null value leaves mCalendar as it is, possibly null, which is fine because
        // fillCalendarObject returns before touching the calendar when the value is null.
        if (value != null) {
            if (mCalendar == null) {
                mCalendar = Calendar.getInstance();
            }
        }

        // If parsing fails, the calendar keeps its previous time, or the current time when it was
        // just created, and the value is still passed to the base class.
        fillCalendarObject(mCalendar, value);
        super.forceSetValue(value, updateView);
    }

    @Override
    public void putJsonValue(final JsonObject requestObject, final boolean isOptionalField,
            final boolean isCombinedValue) {
        // Once a date is stored, the full timestamp form is always sent, e.g. 1988-03-28 00:00:00
        // even for a date-only value.
        if (mCalendar != null) {
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    Locale.ENGLISH);
            addPropertyToRequestBlock(requestObject, sdf.format(mCalendar.getTime()));
        }
    }

    @Override
    public void setValue(final String value) {
        // A fresh calendar starts at the current time, so a value that cannot be parsed ends up
        // formatted as now; mCalendar is not changed here.
        final Calendar calendar = Calendar.getInstance();
        fillCalendarObject(calendar, value);

        // Normalises the value: 28.03.1988 becomes 1988-03-28, while 2017-05-04 14:30:00 keeps its
        // time because hour or minute is nonzero.
        mRawValue = getServerDateFormat(calendar).format(calendar.getTime());
        super.setValue(mRawValue);
    }

    @Override
    public void showDialog() {
        super.showDialog();
    }

    @Override
    public AlertDialog getDialog() {
        final AlertDialog dialog = super.getDialog();
        // Runs on every show, so each opening starts with empty fields and the day field focused.
        dialog.setOnShowListener(d -> {
            clearNumberFields();
            // The keyboard request is posted with a 50 ms delay through ShowSoftInputRunnable
            // rather than being issued here directly.
            mEditTextDay.requestFocus();
            //Open keyboard
            mEditTextDay.postDelayed(new ShowSoftInputRunnable(ViewTypeDateNumberField.this), 50L);
        });
        return dialog;
    }

    /**
     * @return String with raw value (i.e 1988-03-28)
     */
    @Override
    public String getDialogResult() {
        // Null until setValue has run once.
        return mRawValue;
    }

    /**
     * Generates readable date string for current value with local format
     *
     * @param currentValueDate String that describes current date with day, month and year
     * @return Readable string with Format
     * e.g. in English -> May 4, 2017
     */
    @SuppressLint("SimpleDateFormat")
    public String getReadableDateString(String currentValueDate) {
        // When the value is null or matches none of the parse patterns, the input string is
        // returned unchanged.
        final Calendar calendar = Calendar.getInstance();
        // fill calendar
        if (fillCalendarObject(calendar, currentValueDate)) {
            // parse format
            DateFormat formatter = null;
            // The configured pattern is applied with English names; an invalid pattern makes
            // SimpleDateFormat throw IllegalArgumentException, which falls back to the device
            // locale's medium date style.
            if (mFormat != null && !mFormat.isEmpty()) {
                try {
                    formatter = new SimpleDateFormat(mFormat, Locale.ENGLISH);
                } catch (IllegalArgumentException error) {
                    LogCat.w(TAG, "getReadableDateString() IllegalArgumentException mFormat=" + mFormat);
                    formatter = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
                }
                currentValueDate = formatter.format(calendar.getTime());
            } else {
                formatter = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
                currentValueDate = formatter.format(calendar.getTime());
            }
        }
        return currentValueDate;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected String getSummaryValue() {
        // adjust summary to design
        if (mCalendar != null) {
            // Fixed summary form that ignores mFormat, e.g. 4 May 2017 is shown as 04.05.2017.
            final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN);
            return sdf.format(mCalendar.getTime());
        }
        return null;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        // Request the validation only for the positive button or action -5
        if (which == DialogInterface.BUTTON_POSITIVE || which == -5) {
            // Empty or non-numeric fields become -1, which can never equal the lenient calendar's
            // normalised day, month or year, so isValidDate rejects the entry.
            final int day = mEditTextDay != null
                    ? parseInt(mEditTextDay.getText(), -1)
                    : -1;
            final int month = mEditTextMonth != null
                    ? parseInt(mEditTextMonth.getText(), -1)
                    : -1;
            final int year = mEditTextYear != null
                    ? parseInt(mEditTextYear.getText(), -1)
                    : -1;

            // On failure isValidDate has already shown an error dialog, and this dialog stays open
            // so the entry can be corrected.
            if (!isValidDate(day, month, year)) {
                return;
            }

            // The stored date is set to midnight, so setValue receives the short yyyy-MM-dd form.
            final Calendar newDate = Calendar.getInstance();
            fillCalendarObject(newDate, day, month, year);
            setValueCalendar(newDate);

            dialogInterface.dismiss();
        } else {
            // The negative button and any other action are handled by the base class.
            super.onClick(dialogInterface, which);
        }
    }

    @Override
    protected void updateView(final EosUiViewHolder viewHolder, String value, final int viewLocation) {
        // Only for view location 1 is the stored value turned into the readable form; other
        // locations get the value as passed.
        if (viewLocation == 1) {
            value = getReadableDateString(value);
        }
        super.updateView(viewHolder, value, viewLocation);
    }

    @Override
    protected EosUiViewHolderListItem onCreateView(final LayoutInflater inflater, final BaseLayoutField fieldConf) {
        final EosUiViewHolderListItem viewHolder = super.onCreateView(inflater, fieldConf);
        viewHolder.setIconLeftDrawable(getContext().getResources().getDrawable(DrawableIds.eos_ui_ic_calendar_day));
        // mFormat is read again from the configuration's format entry each time the view is
        // created.
        mFormat = fieldConf.getContent().get(FORMAT).getAsString();
        return viewHolder;
    }

    @Override
    public AlertDialog.Builder buildDialog(final AlertDialog.Builder builder) {
        final View view = LayoutInflater.from(getContext()).inflate(LayoutIds.eos_ms_tickeos_dialog_date_numberpad, null, false);
        mErrorText = view.findViewById(IdResources.tickeos_text_error);
        final EosUiTextInput dayInput = view.findViewById(IdResources.input_layout_day);
        final EosUiTextInput monthInput = view.findViewById(IdResources.input_layout_month);
        final EosUiTextInput yearInput = view.findViewById(IdResources.input_layout_year);

        mEditTextDay = dayInput.getEditText();
        mEditTextMonth = monthInput.getEditText();
        mEditTextYear = yearInput.getEditText();

        // The three EditTexts must be assigned before setupNumberFieldListener runs, because it
        // attaches listeners to each of them.
        setupValidators();
        setupNumberFieldListener();

        // Both buttons report to this object's onClick, which validates only for the positive one.
        builder.setNegativeButton(StringIds.eos_ms_dialog_cancel, this);
        builder.setPositiveButton(StringIds.eos_ms_dialog_set, this);
        builder.setView(view);
        return builder;
    }

    @Override
    public void resetError() {
        super.resetError();
        // Also hides the dialog's inline error text.
        setLocalValidationError(null);
    }

    @Override
    public void setLocalValidationError(final String message) {
        super.setLocalValidationError(message);

        // mErrorText exists only after buildDialog; before that, only the base class receives the
        // message.
        if (mErrorText != null) {
            if (message != null) {
                mErrorText.setText(message);
                mErrorText.setVisibility(View.VISIBLE);
            } else {
                mErrorText.setVisibility(View.GONE);
            }
        }
    }

    private void setValueCalendar(final Calendar calendar) {
        // Goes through the server format and back, e.g. a midnight calendar yields 1988-03-28,
        // which setValue parses again.
        setValue(getServerDateFormat(calendar).format(calendar.getTime()));
    }

    /**
     * Chooses the pattern from the separators: a dot means day-first dd.MM.yyyy, a dash or no
     * separator means yyyy-MM-dd, and a colon adds HH:mm:ss. Returns whether parsing succeeded; on
     * failure the calendar is left unchanged.
     */
    private static boolean fillCalendarObject(final Calendar calendar, final String currentValue) {
        if (currentValue == null) {
            return false;
        }

        SimpleDateFormat sdf;
        if (currentValue.contains(".")) {
            if (currentValue.contains(":")) {
                sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.ENGLISH);
            } else {

                sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
            }
        } else if (currentValue.contains("-")) {
            if (currentValue.contains(":")) {
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            } else {

                sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            }
        } else {
            sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        }

        try {
            calendar.setTime(sdf.parse(currentValue));
            return true;
        } catch (final ParseException e) {
            LogCat.stackTrace(TAG, currentValue, e);
            return false;
        }
    }

    /**
     * The month is 1-based on input and converted to Calendar's 0-based month, and the time is
     * cleared to midnight so getServerDateFormat picks the short form. Values are not
     * range-checked here; the calendar normalises out-of-range values when they are read.
     */
    private static void fillCalendarObject(final Calendar c, final int day, final int month, final int year) {
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Returns the date-only form whenever hour and minute are both zero, without checking seconds;
     * e.g. 00:00 gives yyyy-MM-dd and 14:30 gives yyyy-MM-dd HH:mm:ss.
     */
    private static DateFormat getServerDateFormat(final Calendar calendar) {
        final SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        if (calendar.get(Calendar.MINUTE) == 0 && calendar.get(Calendar.HOUR_OF_DAY) == 0) { // only date case
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH); // use the short form
        } else {
            return fullDateFormat;
        }
    }

    /**
     * Reads this field's date validators and stores the bounds and error messages that isValidDate
     * checks later; when a list is empty, the matching bound keeps whatever value it already had.
     */
    private void setupValidators() {
        long currentTimeInMillis = mCalendar != null ? mCalendar.getTimeInMillis()
                : System.currentTimeMillis();

        final List dateValidators = getValidators().getValidatorListByClass(DateValidator.class);
        final List<DateValidator> minValidators = ValidatorList.filterAndOrderDateValidators(dateValidators, true);
        final List<DateValidator> maxValidators = ValidatorList.filterAndOrderDateValidators(dateValidators, false);

        // Handle minimum validators (uses the last one of the ordered list)
        if (!minValidators.isEmpty()) {
            minDate = minValidators.get(minValidators.size() - 1).getValidationDate();
            minDateErrorMessage = minValidators.get(minValidators.size() - 1).getErrorMessage();

            if (minDate.getTime() > currentTimeInMillis) {
                currentTimeInMillis = minDate.getTime();
            }
        }

        // Handle maximum validators (uses the first one of the ordered list)
        if (!maxValidators.isEmpty()) {
            maxDate = maxValidators.get(0).getValidationDate();
            maxDateErrorMessage = maxValidators.get(0).getErrorMessage();

            if (maxDate.getTime() < currentTimeInMillis) {
                currentTimeInMillis = maxDate.getTime();
            }
        }

        Calendar.getInstance().setTimeInMillis(currentTimeInMillis);
    }

    /**
     * Method validates date entered in number fields
     *
     * @param day   entered day
     * @param month entered month
     * @param year  entered year
     * @return false if date is invalid or contradicts validation dates
     */
    private boolean isValidDate(int day, int month, int year) {
        // Builds the date through the lenient calendar and compares the fields back; an impossible
        // date rolls over, e.g. 31.04 becomes 1 May, so the day no longer matches and the date is
        // rejected.
        final Calendar calendar = Calendar.getInstance();
        fillCalendarObject(calendar, day, month, year);
        final boolean isCorrectDay = calendar.get(Calendar.DAY_OF_MONTH) == day;
        final boolean isCorrectMonth = calendar.get(Calendar.MONTH) == month - 1;
        final boolean isCorrectYear = calendar.get(Calendar.YEAR) == year;
        if (isCorrectDay && isCorrectMonth && isCorrectYear) {
            final Date validationDate = calendar.getTime();

            // Bounds are strict, so a date equal to minDate or maxDate passes; each failure shows
            // a non-cancelable error dialog and reports the message to tracking before returning
            // false.
            if (minDate != null && validationDate.before(minDate)) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getResources().getString(StringIds.eos_ms_error));
                builder.setMessage(minDateErrorMessage);
                builder.setCancelable(false);
                builder.setPositiveButton(StringIds.eos_ms_dialog_set, (dialog, which) -> dialog.dismiss());
                builder.create().show();

                Tracking.getTracker().trackErrorEvent("global", minDateErrorMessage);
                return false;
            }

            if (maxDate != null && validationDate.after(maxDate)) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getResources().getString(StringIds.eos_ms_error));
                builder.setMessage(maxDateErrorMessage);
                builder.setCancelable(false);
                builder.setPositiveButton(StringIds.eos_ms_dialog_set, (dialog, which) -> dialog.dismiss());
                builder.create().show();

                Tracking.getTracker().trackErrorEvent("global", maxDateErrorMessage);
                return false;
            }

            return true;
        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(getResources().getString(StringIds.eos_ms_error));
            builder.setMessage(getContext().getResources().getString(StringIds.eos_ms_dialog_birthday_date_not_valid));
            builder.setCancelable(false);
            builder.setPositiveButton(StringIds.eos_ms_dialog_set, (dialog, which) -> dialog.dismiss());
            builder.create().show();

            Tracking.getTracker().trackErrorEvent("global", getContext().getString(StringIds.eos_ms_dialog_birthday_date_not_valid));

            // Focus goes to the first mismatching field in day, month, year order.
            if (!isCorrectDay) {
                mEditTextDay.requestFocus();
            } else if (!isCorrectMonth) {
                mEditTextMonth.requestFocus();
            } else {
                mEditTextYear.requestFocus();
            }
            return false;
        }
    }

    /**
     * Used by the year watcher for century completion and for the range check that decides whether
     * focus advances.
     */
    private int getCurrentYear() {
        final GregorianCalendar cal = new GregorianCalendar();
        cal.setTimeInMillis(System.currentTimeMillis());
        return cal.get(Calendar.YEAR);
    }

    /**
     * Implements focus change between two edit text fields
     */
    private void focusNext(final View view) {
        // Acts only while the view holds focus, so repeated calls from nested watcher passes move
        // focus only once.
        if (view.isFocused()) {
            final View nextView = view.focusSearch(View.FOCUS_RIGHT);
            if (nextView != null) {
                nextView.requestFocus();
            }
        }
    }

    /**
     * Moves focus to the left; called when delete is pressed in an empty month or year field.
     */
    private void focusPrevious(final View view) {
        if (view.isFocused()) {
            View nextView = view.focusSearch(View.FOCUS_LEFT);
            if (nextView != null) {
                nextView.requestFocus();
            }
        }
    }

    /**
     * Sets up listeners for number fields
     * Implements logic for dates:
     * - day and month cannot be 0
     * - focus is changed from day to month to year
     */
    private void setupNumberFieldListener() {

        // The keyboard's done action on the year field clicks the positive button, so the entry
        // can be submitted straight from the keyboard.
        mEditTextYear.setOnEditorActionListener((view, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                getPositiveButton().performClick();
                focusNextView();
                return true;
            }
            return false;
        });

        mEditTextDay.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // do nothing here
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // do nothing here
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isDigitsOnly(editable.toString())) {
                    // A single digit from 4 to 9 cannot start a two-digit day, so it is padded at
                    // once, e.g. 5 becomes 05; the insert fires this watcher again with two
                    // characters, while the digits 1 to 3 wait for a second one.
                    if (editable.length() == 1) {
                        if (parseInt(editable, 0) >= 4) {
                            editable.insert(0, "0");
                            focusNext(mEditTextDay);
                        }
                    } else if (editable.length() == 2) {
                        final int day = parseInt(editable, 0);
                        // 00 and values above 31 are wiped so the day can be typed again; day
                        // counts per month are left to isValidDate.
                        if (day == 0 || day > 31) {
                            // invalid day - clear all character we just entered
                            editable.delete(0, editable.length());
                            mEditTextDay.setText("");
                        } else {
                            focusNext(mEditTextDay);
                        }
                    } else if (editable.length() > ViewTypeDateNumberField.MAX_LENGTH_DAY) {
                        // A character beyond the maximum length is dropped from the end and focus
                        // moves on.
                        editable.delete(editable.length() - 1, editable.length());
                        focusNext(mEditTextDay);
                    }
                }
            }
        });

        mEditTextMonth.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // do nothing here
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // do nothing here
            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (TextUtils.isDigitsOnly(editable.toString())) {
                    if (editable.length() == 1) {
                        // Only 0 and 1 can start a two-digit month, so 2 to 9 are padded at once,
                        // e.g. 7 becomes 07.
                        if (parseInt(editable, 0) >= 2) {
                            editable.insert(0, "0");
                            focusNext(mEditTextMonth);
                        }
                    } else if (editable.length() == ViewTypeDateNumberField.MAX_LENGTH_MONTH) {
                        // check month
                        if (parseInt(editable, 0) == 0
                                || parseInt(editable, 0) > 12) {
                            editable.delete(0, editable.length());
                            mEditTextMonth.setText("");
                        } else {
                            focusNext(mEditTextMonth);
                        }
                    } else if (editable.length() > ViewTypeDateNumberField.MAX_LENGTH_MONTH) {
                        editable.delete(editable.length() - 1, editable.length());
                        focusNext(mEditTextMonth);
                    }
                    // Last guard for values above 12; an emptied field parses to the default 0 and
                    // is left alone.
                    if (parseInt(editable, 0) > 12) {
                        editable.delete(0, editable.length());
                    }
                }
            }
        });

        mEditTextYear.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // do nothing here
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // do nothing here
            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (TextUtils.isDigitsOnly(editable.toString())) {
                    // Two digits other than 19 or 20 get a century: e.g. 88 becomes 1988 while
                    // 2088 is after the current year, and a pair not past the current year gets
                    // 20. 19 and 20 are kept as the start of a four-digit year.
                    final int textYear = parseInt(editable, 0);

                    final int currentYear = getCurrentYear();

                    if (editable.length() == 2) {
                        // check if current century or fill 20xx, date is future -> date is 19xx
                        if (textYear != 19 && textYear != 20) {
                            if (textYear + 2000 > currentYear) {
                                editable.insert(0, "19");
                            } else {
                                editable.insert(0, "20");
                            }
                            // next focus after filling in the century
                            focusNext(mEditTextYear);
                        }
                    } else if (editable.length() == ViewTypeDateNumberField.MAX_LENGTH_YEAR) {
                        // Focus advances only for a year strictly between a hundred years ago and
                        // the current year; the current year itself, or a year out of that range,
                        // keeps focus on the field.
                        if (textYear < currentYear && textYear > currentYear - 100) {
                            // year within the last 100 years
                            focusNext(mEditTextYear);
                        }
                    } else if (editable.length() > ViewTypeDateNumberField.MAX_LENGTH_YEAR) {
                        editable.delete(editable.length() - 1, editable.length());
                        focusNext(mEditTextYear);
                    }
                }
            }

        });

        mEditTextMonth.setOnKeyListener((view, keyCode, keyEvent) -> {
            // Returning false leaves the delete key's normal handling in place; an empty field
            // also moves focus back one field.
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (mEditTextMonth.getText().length() == 0) {
                    focusPrevious(view);
                }
            }
            return false;
        });

        mEditTextYear.setOnKeyListener((view, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (mEditTextYear.getText().length() == 0) {
                    focusPrevious(view);
                }
            }
            return false;
        });

        mEditTextDay.setOnFocusChangeListener((view, hasFocus) -> {
            // Gaining focus clears the field, so returning to a field always starts from empty.
            final Editable text = mEditTextDay.getEditableText();
            if (hasFocus) {
                text.clear();
            } else {
                // On leaving, a single digit from 1 to 9 is padded, e.g. 3 becomes 03, while 0 is
                // left as it is; the watcher that fires on this insert does not move focus because
                // the field is no longer focused.
                if (text.length() == 1) {
                    //Add 0 in front of 1-9 day
                    final int day = parseInt(text, -1);
                    if (day >= 1 && day <= 9) {
                        text.insert(0, "0");
                    }
                }
            }
        });

        mEditTextMonth.setOnFocusChangeListener((view, hasFocus) -> {
            final Editable text = mEditTextMonth.getEditableText();
            if (hasFocus) {
                text.clear();
            } else {
                // Same padding rule as the day field, applied to the month when it loses focus.
                if (text.length() == 1) {
                    //Add 0 in front of 1-9 month
                    final int day = parseInt(text, -1);
                    if (day >= 1 && day <= 9) {
                        text.insert(0, "0");
                    }
                }
            }
        });

        mEditTextYear.setOnFocusChangeListener((view, hasFocus) -> {
            final Editable text = mEditTextYear.getEditableText();
            if (hasFocus) {
                // The year is only cleared on focus gain; it is not padded when focus leaves.
                text.clear();
            }
        });
    }


    /**
     * Empty or non-numeric text yields defaultValue instead of throwing.
     */
    private int parseInt(final Editable editable, final int defaultValue) {
        try {
            return Integer.parseInt(editable.toString());
        } catch (final NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Clears all field in number input for dialog
     */
    private void clearNumberFields() {
        // The fields are assigned only in buildDialog, so each one is checked for null before it
        // is cleared.
        if (mEditTextDay != null) {
            mEditTextDay.setText("");
        }
        if (mEditTextMonth != null) {
            mEditTextMonth.setText("");
        }

        if (mEditTextYear != null) {
            mEditTextYear.setText("");
        }
    }
}
