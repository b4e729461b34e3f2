/*
 * Shows a time slot as two stacked labels, a day above a date, taken from the slot text split at
 * spaces, and keeps the slot's start and end times for the TimeView interface. Colors come from
 * theme attributes resolved once in the constructor. applyColors chooses among them from the
 * out-of-bounds flag and the bold setting, and setOutOfBounds reapplies them only when the flag
 * changes.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.view.dateslider.TimeObject;
import de.rendavia.mticket.view.dateslider.timeview.TimeView;

public class TimeRangeView extends LinearLayout implements TimeView {

    public final boolean bold;

    public final int dateColor;
    public final int futureColor;
    public final int todayColor;

    public final int outOfBoundsColor;

    public String timeText;

    public long startTime;
    public long endTime;

    public boolean outOfBounds = false;
    public final TextView dateLabel;
    public final TextView dayLabel;

    @Override
    public String getTimeText() {
        return timeText;
    }

    @Override
    public void setVals(final TimeObject timeSlot) {
        timeText = timeSlot.text.toString();

        // The text must contain a space. For "Mo 12." the day label gets "Mo" and the date label
        // gets "12."; any further parts are dropped, and text without a space fails at split[1].
        String[] split = timeText.split(" ");
        dayLabel.setText(split[0]);
        dateLabel.setText(split[1]);
        startTime = timeSlot.startTime;
        endTime = timeSlot.endTime;
    }

    @Override
    public void setVals(TimeView entry) {
        // Uses the same split as the TimeObject overload, but copies the text and times from
        // another view.
        timeText = entry.getTimeText().toString();
        String[] split = timeText.split(" ");
        dayLabel.setText(split[0]);
        dateLabel.setText(split[1]);
        startTime = entry.getStartTime();
        endTime = entry.getEndTime();
    }

    public TimeRangeView(final Context context, boolean bold, int dayFontSize, int dateNumberFontSize, float lineSpacing) {
        super(context);

        this.bold = bold;

        // One TypedValue is reused for every lookup, so each color is read from data right after
        // its own resolve call, before the next lookup overwrites it.
        TypedValue typedValue = new TypedValue();

        Resources.Theme theme = context.getTheme();

        theme.resolveAttribute(R.attr.eos_ms_tickeos_text_color_date_slider_future, typedValue, true);
        futureColor = typedValue.data;

        context.getTheme().resolveAttribute(R.attr.eos_ms_tickeos_text_color_date_slider_today, typedValue, true);
        todayColor = typedValue.data;

        // This resolves the same attribute as futureColor, so dateColor and futureColor hold the
        // same value.
        context.getTheme().resolveAttribute(R.attr.eos_ms_tickeos_text_color_date_slider_future, typedValue, true);
        dateColor = typedValue.data;

        context.getTheme().resolveAttribute(R.attr.eos_ms_tickeos_text_color_date_slider_past, typedValue, true);
        outOfBoundsColor = typedValue.data;

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);

        dayLabel = new TextView(context);
        dayLabel.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
        dayLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dayFontSize);

        dateLabel = new TextView(context);
        dateLabel.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP);
        dateLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dateNumberFontSize);

        dayLabel.setLineSpacing(0,lineSpacing);

        if (bold) {
            dayLabel.setTypeface(Typeface.DEFAULT_BOLD);
            dateLabel.setTypeface(Typeface.DEFAULT_BOLD);
            // Bold labels get less top padding as the font grows: dayFontSize 30 gives 5 - 2 = 3
            // pixels, and 15 gives 4.
            dayLabel.setPadding(0, 5-(int)(dayFontSize /15.0),0,0);
        } else {
            dayLabel.setPadding(0, 5, 0, 0);
        }

        // Runs with outOfBounds still false, so the first colors are the in-range ones.
        applyColors();

        addView(dayLabel);
        addView(dateLabel);
    }

    public final void applyColors() {
        if (outOfBounds) {
            dayLabel.setTextColor(outOfBoundsColor);
            dateLabel.setTextColor(outOfBoundsColor);
        } else {
            // In bold mode the day label uses the today color, otherwise the future color; the
            // date label uses dateColor either way.
            if (bold) {
                dayLabel.setTextColor(todayColor);
                dateLabel.setTextColor(dateColor);
            } else {
                dayLabel.setTextColor(futureColor);
                dateLabel.setTextColor(dateColor);
            }
        }
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public void setOutOfBounds(boolean outOfBounds) {
        // An unchanged flag returns early, so the colors are not reapplied.
        if(outOfBounds == this.outOfBounds) return;
        this.outOfBounds = outOfBounds;
        applyColors();
    }
}
