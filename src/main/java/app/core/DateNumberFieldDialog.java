/*
 * Day/month/year number-pad field. createDialog inflates three inputs, loads the min and max dates
 * from the validators, and wires listeners that pad the fields and move between them. Confirming
 * parses the three numbers and rejects impossible or out-of-range dates with an error dialog. A
 * valid entry is stored as a midnight date through setValue; the calendar field mirrors the stored
 * value and is what writeState saves.
 */
package app.core;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import eos.uptrade.ui_components.EosUiTextInput;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateNumberFieldDialog extends ViewTypeDialogController {
    public EditText dayInput;
    public EditText monthInput;
    public EditText yearInput;
    public TextView errorText;
    public Calendar calendar;
    /**
     * Bounds are filled by setupLimits; either stays null when no subscription supplies it, which
     * turns that check off.
     */
    public Date minDate;
    public Date maxDate;
    public String minDateMessage;
    public String maxDateMessage;

    public DateNumberFieldDialog(TicketView ticketView, String fieldTag) {
        super(ticketView, fieldTag);
    }

    /**
     * Empty or non-numeric text returns the default. Callers pass -1, so an empty field fails the
     * validity check.
     */
    public static int parseIntOrDefault(Editable editable, int defaultValue) {
        try {
            return Integer.parseInt(editable.toString());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * This acts only while the view still has focus, so a watcher that fires again after focus has
     * moved does not skip a second field.
     */
    public static void moveFocusNext(DateNumberFieldDialog dialog, View view) {
        if (view.isFocused()) {
            View next = view.focusSearch(View.FOCUS_RIGHT);
            if (next != null) {
                next.requestFocus();
            }
        }
    }

    /**
     * Uses the same pattern choice as DateInputItem.parseDate: a dot means dd.MM.yyyy, otherwise
     * yyyy-MM-dd, and a colon adds HH:mm:ss. For null or unparseable text it returns false and
     * leaves the calendar untouched.
     */
    public static boolean fillCalendar(Calendar calendar, String value) {
        if (value == null) {
            return false;
        }
        String pattern = value.contains(".") ? "dd.MM.yyyy" : "yyyy-MM-dd";
        if (value.contains(":")) {
            pattern += " HH:mm:ss";
        }
        try {
            calendar.setTime(new SimpleDateFormat(pattern, Locale.ENGLISH).parse(value));
            return true;
        } catch (ParseException e) {
            Logger2.error("DateNumberFieldDialog", value, e);
            return false;
        }
    }

    /**
     * The date-only form is used when hour and minute are zero. Seconds are not checked, so
     * 00:00:30 still gets the short form and loses its seconds.
     */
    public static DateFormat getServerDateFormat(Calendar calendar) {
        if (calendar.get(Calendar.MINUTE) == 0 && calendar.get(Calendar.HOUR_OF_DAY) == 0) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    }

    /**
     * Uses the device locale's medium date style unless the field content has a non-empty format
     * pattern. A pattern that SimpleDateFormat rejects is logged and the medium style kept; text
     * that does not parse is returned as is.
     */
    public final String getReadableDateString(String value) {
        Calendar c = Calendar.getInstance();
        if (fillCalendar(c, value)) {
            DateFormat formatter = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
            JsonElement format = this.fieldManager.field.getContent().get("format");
            if (!JsonSupport.isJsonNullOrNull(format) && !format.getAsString().isEmpty()) {
                try {
                    formatter = new SimpleDateFormat(format.getAsString(), Locale.ENGLISH);
                } catch (IllegalArgumentException e) {
                    Logger2.warn("DateNumberFieldDialog", "getReadableDateString: bad format " + format);
                }
            }
            return formatter.format(c.getTime());
        }
        return value;
    }

    @Override
    public EosUiListItemAdapter createView(LayoutInflater inflater, BaseLayoutField item) {
        EosUiListItemAdapter holder = super.createView(inflater, item);
        holder.setLeftIconRes(eos.uptrade.ui_components.R.drawable.eos_ui_ic_calendar_day);
        return holder;
    }

    @Override
    public void applyToView(InputFieldView view, String value, int type) {
        super.applyToView(view, type == 1 ? getReadableDateString(value) : value, type);
    }

    @Override
    public void setValue(String value) {
        Calendar c = Calendar.getInstance();
        fillCalendar(c, value);
        // The value is stored re-formatted through getServerDateFormat, so a dotted dd.MM.yyyy
        // input with no time ends up as yyyy-MM-dd.
        this.calendar = value == null ? null : c;
        super.setValue(value == null ? null : getServerDateFormat(c).format(c.getTime()));
    }

    @Override
    public String getResultValue() {
        return this.currentValue;
    }

    @Override
    public void writeState(JsonObject state, boolean withRequestBlock, boolean all) {
        if (this.calendar != null) {
            // Always saved with the time part, unlike the stored value, which may be date-only.
            saveValue(state, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(this.calendar.getTime()));
        }
    }

    @Override
    public AlertDialog createDialog() {
        View view = LayoutInflater.from(getContext2()).inflate(R.layout.eos_ms_tickeos_dialog_date_numberpad, null, false);
        errorText = view.findViewById(R.id.tickeos_text_error);
        dayInput = ((EosUiTextInput) view.findViewById(R.id.input_layout_day)).getEditText();
        monthInput = ((EosUiTextInput) view.findViewById(R.id.input_layout_month)).getEditText();
        yearInput = ((EosUiTextInput) view.findViewById(R.id.input_layout_year)).getEditText();
        setupLimits();
        setupNumberFieldListeners();

        EosAlertDialogBuilder builder = new EosAlertDialogBuilder(getContext2());
        builder.setTitle(fieldManager.field.getLabel());
        builder.setNegativeButton(R.string.eos_ms_dialog_cancel, this);
        builder.setPositiveButton(R.string.eos_ms_dialog_set, this);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // On every show the inputs are cleared and the day field is focused. The keyboard request
        // is posted 50 ms later rather than made at once.
        dialog.setOnShowListener(d -> {
            dayInput.setText("");
            monthInput.setText("");
            yearInput.setText("");
            dayInput.requestFocus();
            dayInput.postDelayed(() -> ((InputMethodManager) getContext2().getSystemService("input_method")).showSoftInput(dayInput, InputMethodManager.SHOW_IMPLICIT), 50L);
        });
        return dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Validation runs before any value is set. On failure nothing is stored, and the error
        // dialog from isValidDate explains why.
        if (which == DialogInterface.BUTTON_POSITIVE || which == -5) {
            int day = parseIntOrDefault(dayInput.getText(), -1);
            int month = parseIntOrDefault(monthInput.getText(), -1);
            int year = parseIntOrDefault(yearInput.getText(), -1);
            if (!isValidDate(day, month, year)) {
                return;
            }
            Calendar c = Calendar.getInstance();
            fillCalendar(c, day, month, year);
            setValue(getServerDateFormat(c).format(c.getTime()));
            dialogInterface.dismiss();
        } else {
            super.onClick(dialogInterface, which);
        }
    }

    /**
     * Fields are set one by one on a lenient calendar, so impossible input rolls over instead of
     * failing: day 31 of month 4 becomes the 1st of month 5. isValidDate relies on this.
     */
    public static void fillCalendar(Calendar c, int day, int month, int year) {
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    public final void setupLimits() {
        // The minimum is the last entry of the lower-bound list and the maximum is the first entry
        // of the upper-bound list, each paired with the message shown when it is broken. An empty
        // list leaves the earlier value in place.
        ArrayList subscriptions = this.validators.getDatedSubscriptions();
        ArrayList minList = ItemList2.filterAndSort(subscriptions, true);
        ArrayList maxList = ItemList2.filterAndSort(subscriptions, false);
        if (minList.size() > 0) {
            DatedSubscription min = (DatedSubscription) minList.get(minList.size() - 1);
            minDate = min.date;
            minDateMessage = min.message;
        }
        if (maxList.size() > 0) {
            DatedSubscription max = (DatedSubscription) maxList.get(0);
            maxDate = max.date;
            maxDateMessage = max.message;
        }
    }

    public final boolean isValidDate(int day, int month, int year) {
        Calendar c = Calendar.getInstance();
        fillCalendar(c, day, month, year);
        // Rolled-over fields no longer match the input: day 31 of month 2 reads back in month 3,
        // so dayOk and monthOk fail. A -1 from an empty field fails the same way.
        boolean dayOk = c.get(Calendar.DAY_OF_MONTH) == day;
        boolean monthOk = c.get(Calendar.MONTH) == month - 1;
        boolean yearOk = c.get(Calendar.YEAR) == year;
        String message = null;
        if (!dayOk || !monthOk || !yearOk) {
            // Any mismatch uses the generic invalid-date text and focuses the first wrong field,
            // checked in day, month, year order.
            message = getContext2().getString(R.string.eos_ms_dialog_birthday_date_not_valid);
            (!dayOk ? dayInput : !monthOk ? monthInput : yearInput).requestFocus();
        } else if (minDate != null && c.getTime().before(minDate)) {
            // The before and after checks are strict, so a date equal to a bound passes.
            message = minDateMessage;
        } else if (maxDate != null && c.getTime().after(maxDate)) {
            message = maxDateMessage;
        }
        if (message == null) {
            return true;
        }
        // The error dialog cannot be cancelled and only offers dismissal; the message is also sent
        // to the tracker.
        new EosAlertDialogBuilder(getContext2()).setTitle(R.string.eos_ms_error).setMessage(message).setCancelable(false)
                .setPositiveButton(R.string.eos_ms_dialog_set, (dialog, w) -> dialog.dismiss()).create().show();
        TrackerRegistry.getTracker().trackEventWithDetail("global", message);
        return false;
    }

    public final void setupNumberFieldListeners() {
        yearInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
                return true;
            }
            return false;
        });
        dayInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isDigitsOnly(editable.toString())) {
                    // A single digit of 4 or more cannot start a two-digit day, so it becomes 04
                    // to 09 at once. The insert runs this watcher again with two digits, which
                    // moves focus; the later call below then finds the day field unfocused and
                    // does nothing.
                    if (editable.length() == 1) {
                        if (parseIntOrDefault(editable, 0) >= 4) {
                            editable.insert(0, "0");
                            moveFocusNext(DateNumberFieldDialog.this, dayInput);
                        }
                    } else if (editable.length() == 2) {
                        int day = parseIntOrDefault(editable, 0);
                        // 00 and values over 31 clear the field; checks against the length of each
                        // month wait for isValidDate.
                        if (day == 0 || day > 31) {
                            editable.delete(0, editable.length());
                        } else {
                            moveFocusNext(DateNumberFieldDialog.this, dayInput);
                        }
                    } else if (editable.length() > 2) {
                        // A third character is removed, and the delete re-enters the watcher with
                        // two digits.
                        editable.delete(editable.length() - 1, editable.length());
                        moveFocusNext(DateNumberFieldDialog.this, dayInput);
                    }
                }
            }
        });
        monthInput.addTextChangedListener(new DateInputWatcher(this));
        yearInput.addTextChangedListener(new DateTextWatcher(this));
        // Leaving the day field pads 1 to 9 to two digits, so 7 becomes 07.
        dayInput.setOnFocusChangeListener((v, hasFocus) -> {
            Editable text = dayInput.getEditableText();
            int day = parseIntOrDefault(text, -1);
            if (!hasFocus && text.length() == 1 && day >= 1 && day <= 9) {
                text.insert(0, "0");
            }
        });
        monthInput.setOnFocusChangeListener(new ZeroPadFocusListener(this));
        // Backspace in an empty month or year field moves focus to the field on the left;
        // returning false lets the key event continue as usual.
        View.OnKeyListener backOnDelete = (v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && ((EditText) v).getText().length() == 0 && v.isFocused()) {
                View previous = v.focusSearch(View.FOCUS_LEFT);
                if (previous != null) {
                    previous.requestFocus();
                }
            }
            return false;
        };
        monthInput.setOnKeyListener(backOnDelete);
        yearInput.setOnKeyListener(backOnDelete);
    }
}
