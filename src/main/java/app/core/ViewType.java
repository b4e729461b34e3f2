/*
 * Implements a date input field that keeps the chosen moment as an Instant and exchanges it with
 * the base field as text. parseDate reads text by choosing an ISO-like or dotted pattern from the
 * characters present. formatInstant writes it back and drops the time part at local midnight. The
 * calendar picker state and its dialog are created lazily and then cached. Picker callbacks update
 * selectedInstant, formattedDate and the picker selection together. Subclasses supply the picker
 * through createDialogState().
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Toast;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import com.google.gson.JsonObject;

public abstract class ViewType extends ViewTypeDialogController implements CalendarPicker.Listener, CalendarPicker.Formatter2 {
    public androidx.appcompat.app.AlertDialog dialog;
    public CalendarPicker dialogState;
    public String formattedDate;
    public Instant selectedInstant;

    /**
     * Starts the field enabled. If the special validator's message is not graphic text, it is
     * replaced with the default date message.
     */
    public ViewType(TicketView ticketView) {
        super(ticketView, "");
        setEnabledState(true);
        ItemList2 itemList = this.validators;
        int index = itemList.indexOfSpecialItem();
        // A negative index means there is no such item; otherwise that item's message is
        // checked.
        if (index >= 0) {
            Validator validator = itemList.get(index);
            if (!InitialsUtil.isGraphicText(validator.message)) {
                validator.message = getContext2().getString(R.string.eos_ms_validator_date);
            }
        }

    }

    /**
     * Returns a pattern, not text. Only hour and minute are checked: local 00:00 gives yyyy-MM-dd,
     * 00:30 keeps the full pattern, and 00:00:45 also gets the date-only pattern, dropping its
     * seconds.
     */
    public static SimpleDateFormat formatInstant(Instant instant) {
        Locale locale = Locale.ENGLISH;
        SimpleDateFormat result = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
        // Uses the device time zone, so the same instant can format with or without a time
        // depending on that zone.
        ZonedDateTime current = instant.atZone(ZoneId.systemDefault());
        if (current.getMinute() == 0 && current.getHour() == 0) {
            result = new SimpleDateFormat("yyyy-MM-dd", locale);
        }

        return result;
    }

    /**
     * Returns null for null text and for text that fails to parse. A parse failure is logged
     * instead of thrown.
     */
    public static Date parseDate(String text) {
        Date result = null;
        if (text != null) {

            try {
                Locale locale = Locale.ENGLISH;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
                // The checks run in order and the dot check wins, so text with both '-' and '.'
                // uses a dd.MM.yyyy pattern. Text with neither keeps the yyyy-MM-dd HH:mm:ss
                // default.
                if (text.contains("-")) {
                    format = text.contains(":") ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale) : new SimpleDateFormat("yyyy-MM-dd", locale);
                }

                if (text.contains(".")) {
                    format = text.contains(":") ? new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", locale) : new SimpleDateFormat("dd.MM.yyyy", locale);
                }

                // SimpleDateFormat.parse stops at the end of a leading match and ignores trailing
                // characters. It is also lenient by default, so out-of-range fields roll over
                // instead of failing.
                result = format.parse(text);
            } catch (Exception e) {
                Logger2.error("ViewTypeDate", "", e);
            }

        }

        return result;
    }

    /**
     * Returns the picker-formatted form of parseable text. It returns the input unchanged when
     * parsing yields null or when formatting throws.
     */
    public final String toReadableDateTime(String text) {
        Date date = parseDate(text);
        if (date != null) {
            CalendarPicker picker = this.getDialogState();
            Context context = this.getContext2();

            try {
                String readable = picker.controller.format(context, date);
                text = readable;
            } catch (Exception e) {
                Logger2.error("ViewTypeDate", "getReadableDateTime: error: ", e);
            }
        }

        return text;
    }

    /**
     * A non-empty list from filterAndSort(true) supplies minDate through getFromEnd and clears
     * maxCalendar. A non-empty list from filterAndSort(false) supplies its first element as
     * maxDate and clears minCalendar. An empty list leaves its limit untouched.
     */
    public final void applyRangeLimits(CalendarPicker picker) {
        ArrayList subscriptions = this.validators.getDatedSubscriptions();
        ArrayList futureSubscriptions = ItemList2.filterAndSort(subscriptions, true);
        ArrayList pastSubscriptions = ItemList2.filterAndSort(subscriptions, false);
        if (futureSubscriptions.size() > 0) {
            DatedSubscription lastFutureSubscription = (DatedSubscription)HmacKeyManager.getFromEnd(futureSubscriptions, 1);
            picker.minDate = lastFutureSubscription.date;
            picker.maxCalendar = null;
        }

        if (pastSubscriptions.size() > 0) {
            DatedSubscription lastPastSubscription = (DatedSubscription)pastSubscriptions.get(0);
            picker.maxDate = lastPastSubscription.date;
            picker.minCalendar = null;
        }

    }

    public abstract CalendarPicker createDialogState();

    @Override
    public androidx.appcompat.app.AlertDialog createDialog() {
        // An existing selection is handed to setRange as a Calendar at the same epoch millis
        // before the dialog is built.
        CalendarPicker calendarPicker = this.getDialogState();
        Instant instant = this.selectedInstant;
        if (instant != null) {
            calendarPicker.getClass();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(instant.toEpochMilli());
            calendarPicker.controller.setRange(calendar);
        }

        return calendarPicker.createDialog(this.getContext2());
    }

    @Override
    public final androidx.appcompat.app.AlertDialog getDialog() {
        androidx.appcompat.app.AlertDialog dialog = this.dialog;
        // Built once and cached, so a later change to selectedInstant does not re-run
        // createDialog's setRange step for this dialog.
        if (dialog == null) {
            dialog = this.createDialog();
            this.dialog = dialog;
        }

        return dialog;
    }

    public final CalendarPicker getDialogState() {
        CalendarPicker dialogState = this.dialogState;
        // Created once through the subclass hook. Every later caller shares this same picker
        // instance.
        if (dialogState == null) {
            dialogState = this.createDialogState();
            this.dialogState = dialogState;
        }

        return dialogState;
    }

    @Override
    public final String getResultValue() {
        // Gives the text last written by updateDisplay. It stays null until onChange has run, even
        // if setValueInternal stored a value.
        return this.formattedDate;
    }

    @Override
    public final String getValueText() {
        String text;
        // formatInstant supplies the pattern, and toReadableDateTime then parses that text back
        // and asks the picker for a display form.
        if (this.selectedInstant != null) {
            Instant instant = this.selectedInstant;
            Date date = Date.from(instant);
            text = formatInstant(this.selectedInstant).format(date);
            text = toReadableDateTime(text);
        } else {
            text = "";
        }

        return text;
    }

    @Override
    public final boolean isEmpty(boolean flag) {
        // The field counts as empty only when no instant is selected and the stored value for flag
        // does not parse either.
        return this.selectedInstant == null && parseDate(this.getValueFor(flag)) == null;
    }

    @Override
    public final void onChange(Instant instant) {
        this.selectedInstant = instant;
        this.updateDisplay(instant);
    }

    @Override
    public final void onValueChanged(String message) {
        if (this.getDialog() != null) {
            if (this.getDialog().isShowing()) {
                // A duration of 1 is Toast.LENGTH_LONG. The message is shown only while the dialog
                // is visible.
                Toast toast = Toast.makeText(this.getContext2(), message, 1);
                toast.show();
            }

            CalendarPicker state = this.getDialogState();
            Calendar calendar;
            // When the picker holds a selection, a copy of it is unselected and then used as the
            // range anchor. Without a selection, instant stays null and the range is left
            // unchanged.
            if (state.controller.selected) {
                calendar = Calendar.getInstance();
                Calendar selectedCalendar = state.controller.selectedCalendar;
                calendar.setTimeInMillis(selectedCalendar.getTimeInMillis());
                state.controller.unselect(calendar);
            } else {
                calendar = null;
            }

            Instant instant;
            if (calendar != null) {
                instant = calendar.toInstant();
            } else {
                instant = null;
            }

            if (instant != null) {
                CalendarPicker picker = this.getDialogState();
                picker.getClass();
                Calendar rangeCalendar = Calendar.getInstance();
                rangeCalendar.setTimeInMillis(instant.toEpochMilli());
                picker.controller.setRange(rangeCalendar);
            }
        }

    }

    @Override
    public void writeState(JsonObject json, boolean option, boolean otherOption) {
        // Writes nothing when no instant is selected. Otherwise it always uses the full pattern
        // with seconds, ignoring the midnight rule of formatInstant.
        if (this.selectedInstant != null) {
            Instant instant = this.selectedInstant;
            Date date = Date.from(instant);
            String value = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)).format(date);
            this.saveValue(json, value);
        }

    }

    @Override
    public void applyInput(String input) {
        // selectedInstant changes only when hasValue() is true and the input parses. Otherwise the
        // previous instant stays.
        this.applyInputValue(input, true);
        if (this.hasValue()) {
            Date date = parseDate(input);
            if (date != null) {
                this.selectedInstant = date.toInstant();
            }
        }

    }

    @Override
    public final void applyToView(InputFieldView view, String value, int mode) {
        // Mode 1 shows the readable picker form. Every other mode passes the raw value through.
        if (mode == 1) {
            value = toReadableDateTime(value);
            super.applyToView(view, value, mode);
        } else {
            super.applyToView(view, value, mode);
        }

    }

    @Override
    public final void setValueInternal(String value, boolean flag) {
        // Unlike applyInput, an unparsable value clears selectedInstant to null before the base
        // class stores the text.
        Date date = parseDate(value);
        Instant instant;
        if (date == null) {
            instant = null;
        } else {
            instant = date.toInstant();
        }

        this.selectedInstant = instant;
        super.setValueInternal(value, flag);
    }

    /**
     * All steps share one try block. A failure, such as a null instant throwing in formatInstant,
     * stops the remaining steps and is only logged, while earlier assignments stay in place.
     */
    public void updateDisplay(Instant instant) {
        try {
            SimpleDateFormat dateFormat = formatInstant(instant);
            Date date = Date.from(instant);
            formattedDate = dateFormat.format(date);
            CalendarPicker dialogState = getDialogState();
            dialogState.getClass();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(instant.toEpochMilli());
            // The picker selection is set before applyInputValue, so both the picker and the field
            // hold the same instant.
            dialogState.controller.select(calendar);
            applyInputValue(formattedDate, true);
        } catch (Exception e) {
            Logger2.error("ViewTypeDate", "", e);
        }
    }

    @Override
    public final String getLabelText() {
        return fieldManager.field.getLabel();
    }

    @Override
    public final EosUiListItemAdapter createView(LayoutInflater inflater, BaseLayoutField layoutField) {
        EosUiListItemAdapter superListItemEosUi = super.createView(inflater, layoutField);
        superListItemEosUi.setLeftIconRes(eos.uptrade.ui_components.R.drawable.eos_ui_ic_time);
        return superListItemEosUi;
    }
}
