/*
 * Month-and-year picker field. Dated subscriptions from the validators bound the choice, and the
 * dialog offers month and year wheels within those bounds. The chosen month is stored as the first
 * day of that month in yyyy-MM-dd. Each time a value is set, its text is parsed back into
 * selectedDate, which seeds the dialog and feeds the saved state; for display type 1 the value is
 * shown as MM/yyyy.
 */
package app.core;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateInputItem extends ViewTypeDialogController {
    public NumberPicker monthPicker;
    public NumberPicker yearPicker;
    /**
     * Parsed form of the current value. It is null when the value is unset or unreadable, and the
     * dialog then opens at the lower limit.
     */
    public Date selectedDate;

    public DateInputItem(TicketView ticketView) {
        super(ticketView, "");
    }

    public static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        // The pattern follows the text: a dot selects dd.MM.yyyy, otherwise yyyy-MM-dd, and a
        // colon adds the time part, so both display-style and server-style strings parse. Null or
        // unparseable text gives null.
        String pattern = text.contains(".") ? "dd.MM.yyyy" : "yyyy-MM-dd";
        if (text.contains(":")) {
            pattern += " HH:mm:ss";
        }
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text);
        } catch (ParseException e) {
            Logger2.warn("DateInputItem", "parseDate: " + e.getMessage());
            return null;
        }
    }

    /**
     * The lower limit uses the last entry of the filtered list and the upper limit the first. With
     * no entry, the lower limit is now and the upper limit is now plus 30 years. The result is cut
     * back to midnight on the first of its month, so a limit on the 17th at 10:30 becomes the 1st
     * at 00:00 and that whole month stays selectable.
     */
    public final Calendar getLimit(boolean lower) {
        ArrayList limits = ItemList2.filterAndSort(this.validators.getDatedSubscriptions(), lower);
        Calendar limit = Calendar.getInstance();
        if (limits.size() > 0) {
            limit.setTime(((DatedSubscription) limits.get(lower ? limits.size() - 1 : 0)).date);
        } else if (!lower) {
            limit.add(Calendar.YEAR, 30);
        }
        limit.set(Calendar.DAY_OF_MONTH, 1);
        limit.set(Calendar.HOUR_OF_DAY, 0);
        limit.set(Calendar.MINUTE, 0);
        limit.set(Calendar.SECOND, 0);
        limit.set(Calendar.MILLISECOND, 0);
        return limit;
    }

    @Override
    public EosUiListItemAdapter createView(LayoutInflater inflater, BaseLayoutField item) {
        EosUiListItemAdapter holder = super.createView(inflater, item);
        holder.setLeftIconRes(eos.uptrade.ui_components.R.drawable.eos_ui_ic_time);
        return holder;
    }

    @Override
    public AlertDialog createDialog() {
        Calendar lower = getLimit(true);
        Calendar upper = getLimit(false);
        Calendar selected = Calendar.getInstance();
        selected.setTime(selectedDate != null ? selectedDate : lower.getTime());
        LinearLayout layout = new LinearLayout(getContext2());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        monthPicker = new NumberPicker(getContext2());
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        yearPicker = new NumberPicker(getContext2());
        yearPicker.setMinValue(lower.get(Calendar.YEAR));
        yearPicker.setMaxValue(upper.get(Calendar.YEAR));
        yearPicker.setValue(selected.get(Calendar.YEAR));
        // Calendar months count from 0, while the picker counts from 1.
        monthPicker.setValue(selected.get(Calendar.MONTH) + 1);
        layout.addView(monthPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(yearPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        EosAlertDialogBuilder builder = new EosAlertDialogBuilder(getContext2());
        builder.setTitle(fieldManager.field.getLabel());
        builder.setView(layout);
        builder.setNegativeButton(R.string.eos_ms_dialog_cancel, this);
        builder.setPositiveButton(R.string.eos_ms_dialog_set, this);
        return builder.create();
    }

    @Override
    public String getResultValue() {
        Calendar picked = getLimit(true);
        // This starts from a normalized limit, so the time fields are already zero and only year,
        // month and day 1 are replaced. Picks out of range are clamped: a month after the upper
        // limit's month becomes that month, and one before the lower limit becomes the lower
        // limit.
        picked.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        Calendar upper = getLimit(false);
        if (picked.after(upper)) {
            picked = upper;
        } else if (picked.before(getLimit(true))) {
            picked = getLimit(true);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(picked.getTime());
    }

    @Override
    public void setValueInternal(String value, boolean notifyListeners) {
        // selectedDate is refreshed before the value is passed on, so the dialog and writeState
        // see the same date as the stored text.
        selectedDate = parseDate(value);
        super.setValueInternal(value, notifyListeners);
    }

    @Override
    public boolean isEmpty(boolean useInput) {
        // Any value that parseDate cannot read counts as empty, not only a blank one.
        return parseDate(getValueFor(useInput)) == null;
    }

    @Override
    public void applyToView(InputFieldView view, String value, int type) {
        Date date = type == 1 ? parseDate(value) : null;
        // Only display type 1 is reformatted to MM/yyyy in the device locale; other types, and
        // text that does not parse, are shown unchanged.
        super.applyToView(view, date != null ? new SimpleDateFormat("MM/yyyy", Locale.getDefault()).format(date) : value, type);
    }

    @Override
    public void writeState(JsonObject state, boolean withRequestBlock, boolean all) {
        if (selectedDate != null) {
            saveValue(state, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(selectedDate));
        }
    }
}
