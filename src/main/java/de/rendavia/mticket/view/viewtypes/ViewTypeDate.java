/*
 * Date field whose value comes from a lazily created slider dialog. onDateSet formats the picked
 * time and sets it as the value, and forceSetValue keeps the parsed Date in mSelectedDate.
 * putJsonValue writes that Date out, and createDialog uses it to preset the slider. The field's
 * DateValidators can also bound the slider through setValidatorDateLimits. Text shown to the user
 * goes through getReadableDateTime, which falls back to the raw text when it does not parse.
 */
package de.rendavia.mticket.view.viewtypes;

import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.helper.StringUtils;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.dateslider.ValidationDateSlider;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolder;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolderListItem;
import de.rendavia.mticket.view.validator.DateValidator;
import de.rendavia.mticket.view.validator.Validator;
import de.rendavia.mticket.view.validator.ValidatorList;

import eos.DrawableIds;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date field picked with a {@link ValidationDateSlider}. The value is stored as
 * "yyyy-MM-dd HH:mm:ss" (date only at midnight) and shown as the slider's interval formats it.
 */
public abstract class ViewTypeDate extends ViewTypeDialog implements ValidationDateSlider.OnDateSetListener {
    private static final String TAG = "ViewTypeDate";
    private static final String FORMAT_FULL = "yyyy-MM-dd HH:mm:ss";
    private static final String FORMAT_SHORT = "yyyy-MM-dd";

    private ValidationDateSlider mSlider;
    private Date mSelectedDate;
    private String mResult;

    public ViewTypeDate(final LayoutFieldManager layoutFieldManager) {
        super(layoutFieldManager, "");
        setViewEnabled(true);
        // A date validator without a readable message gets the default date message.
        final int index = getValidators().getValidatorIndexByClass(DateValidator.class);
        if (index >= 0) {
            final Validator validator = getValidators().get(index);
            if (!StringUtils.isGraphic(validator.getErrorMessage())) {
                validator.setErrorMessage(getContext().getString(R.string.eos_ms_validator_date));
            }
        }
    }

    /**
     * Reads "yyyy-MM-dd[ HH:mm:ss]" or "dd.MM.yyyy[ HH:mm:ss]"; null if neither fits.
     */
    public static Date parseDate(final String text) {
        if (text == null) {
            return null;
        }
        // The separators choose the pattern: a colon means a time part, and a dot means the
        // day-first form. For example, text with dots and no colon is read as dd.MM.yyyy.
        final boolean withTime = text.contains(":");
        final String pattern;
        if (text.contains(".")) {
            pattern = withTime ? "dd.MM.yyyy HH:mm:ss" : "dd.MM.yyyy";
        } else {
            pattern = withTime ? FORMAT_FULL : FORMAT_SHORT;
        }
        try {
            // Only one pattern is tried, unlike DateValidator.parseDate, so text whose separators
            // point to the wrong pattern gives null.
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text);
        } catch (ParseException e) {
            LogCat.w(TAG, "parseDate: " + e.getMessage());
            return null;
        }
    }

    private static String formatDate(final Date date) {
        final Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Hour and minute decide the form: 00:00 gives the short form, while 00:05 gives the full
        // one.
        final boolean midnight = cal.get(Calendar.HOUR_OF_DAY) == 0 && cal.get(Calendar.MINUTE) == 0;
        return new SimpleDateFormat(midnight ? FORMAT_SHORT : FORMAT_FULL, Locale.ENGLISH).format(date);
    }

    protected abstract ValidationDateSlider createSlider();

    public ValidationDateSlider getSlider() {
        // The slider is created once and cached, so createDialog, setInitialTime and formatting
        // all act on the same instance.
        if (mSlider == null) {
            mSlider = createSlider();
        }
        return mSlider;
    }

    /**
     * The latest minimum and the earliest maximum of the field's date validators limit the slider.
     */
    protected void setValidatorDateLimits(final ValidationDateSlider slider) {
        // getValidatorListByClass also returns subclasses. The raw List suits
        // filterAndOrderDateValidators, which casts each element back.
        final List dateValidators = getValidators().getValidatorListByClass(DateValidator.class);
        final List<DateValidator> minValidators = ValidatorList.filterAndOrderDateValidators(dateValidators, true);
        final List<DateValidator> maxValidators = ValidatorList.filterAndOrderDateValidators(dateValidators, false);
        if (!minValidators.isEmpty()) {
            // The lists are sorted earliest first, so the last minimum is the latest and the first
            // maximum is the earliest, the tightest pair. For example, minimums on day 3 and day 5
            // leave day 5.
            slider.setMinDate(minValidators.get(minValidators.size() - 1).getValidationDate());
        }
        if (!maxValidators.isEmpty()) {
            slider.setMaxDate(maxValidators.get(0).getValidationDate());
        }
    }

    public String getReadableDateTime(final String value) {
        final Date date = parseDate(value);
        if (date == null) {
            // Unparseable text is shown as it stands, and null stays null.
            return value;
        }
        return getSlider().formatDateTime(getContext(), date);
    }

    @Override
    public AlertDialog createDialog() {
        // Without a parsed date, the slider keeps whatever initial time it already has.
        if (mSelectedDate != null) {
            final Calendar cal = Calendar.getInstance();
            cal.setTime(mSelectedDate);
            getSlider().setInitialTime(cal);
        }
        return getSlider().createDialog(getContext());
    }

    @Override
    public String getDialogResult() {
        return mResult;
    }

    @Override
    public void onDateSet(final ValidationDateSlider slider, final Calendar dateTime) {
        // mResult keeps the formatted text for getDialogResult.
        mResult = formatDate(dateTime.getTime());
        setValue(mResult);
    }

    @Override
    public boolean isEmpty(final boolean fromHandling) {
        // Emptiness means no parseable date, so text that is not a date counts as empty, for
        // example for RequiredValidator.
        return parseDate(getValueToValidate(fromHandling)) == null;
    }

    @Override
    public void forceSetValue(final String value, final boolean forceSetValueOptions) {
        // A value that does not parse clears the date, but is still stored as it is.
        mSelectedDate = parseDate(value);
        super.forceSetValue(value, forceSetValueOptions);
    }

    @Override
    public void setLocalValidationError(final String errorMessage) {
        // The error shows as a toast only while the dialog is open; otherwise nothing is shown.
        if (getDialog() != null && getDialog().isShowing()) {
            Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void putJsonValue(final JsonObject requestJson, final boolean required, final boolean force) {
        // Stored always in the full form, also at midnight; nothing is written without a date.
        if (mSelectedDate != null) {
            addPropertyToRequestBlock(requestJson, new SimpleDateFormat(FORMAT_FULL, Locale.ENGLISH).format(mSelectedDate));
        }
    }

    @Override
    protected void updateView(final EosUiViewHolder viewHolder, final String headline, final int displayLevel) {
        // Only the value level is reformatted into readable text; other levels pass the headline
        // through unchanged.
        super.updateView(viewHolder, displayLevel == ID_VALUE ? getReadableDateTime(headline) : headline, displayLevel);
    }

    @Override
    protected EosUiViewHolderListItem onCreateView(final LayoutInflater inflater, final BaseLayoutField field) {
        final EosUiViewHolderListItem holder = super.onCreateView(inflater, field);
        holder.setIconLeftDrawable(DrawableIds.eos_ui_ic_time);
        return holder;
    }
}
