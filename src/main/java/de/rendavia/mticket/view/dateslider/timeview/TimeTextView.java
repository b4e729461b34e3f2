/*
 * Provides a single-line date-slider cell that holds a start time, an end time and a text label.
 * Theme colours are resolved in the constructor before setupView runs, since setupView applies
 * them. setOutOfBounds and the centre flag then choose the colour the label is drawn in. Unlike
 * the two-line layout variant, the text is passed to the TextView whole, with no splitting.
 */
package de.rendavia.mticket.view.dateslider.timeview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import de.rendavia.mticket.view.dateslider.TimeObject;

import eos.MsThemeResources;

public class TimeTextView extends AppCompatTextView implements TimeView {

    protected long endTime;
    protected boolean isOutOfBounds = false;
    /**
     * Fixed at construction; decides the bold typeface and the centre colour for the view's
     * lifetime.
     */
    protected final boolean isCenterView;
    protected long startTime;

    private int mColorCenter;
    private int mColorDefault;
    private int mColorOutOfBounds;

    /**
     * Creates a new TimeTextView.
     *
     * @param context
     *            the context
     * @param isCenterView
     *            flag, whether this is the center view
     * @param textSize
     *            the text size in dp
     */
    public TimeTextView(Context context, boolean isCenterView, int textSize) {
        super(context);
        this.isCenterView = isCenterView;
        // The single TypedValue is overwritten by each resolveAttribute, so each colour is copied
        // out right after its lookup.
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(MsThemeResources.eos_ms_tickeos_text_color_date_slider_future, typedValue, true);
        mColorDefault = typedValue.data;
        context.getTheme().resolveAttribute(MsThemeResources.eos_ms_tickeos_text_color_date_slider_today, typedValue, true);
        mColorCenter = typedValue.data;
        context.getTheme().resolveAttribute(MsThemeResources.eos_ms_tickeos_text_color_date_slider_past, typedValue, true);
        mColorOutOfBounds = typedValue.data;
        setupView(isCenterView, textSize);
    }

    private void updateColors() {
        // An out-of-bounds view uses the out-of-bounds colour even when it is the centre view.
        if (isOutOfBounds) {
            this.setTextColor(mColorOutOfBounds);
        } else {
            if (isCenterView) {
                this.setTextColor(mColorCenter);
            } else {
                this.setTextColor(mColorDefault);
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
    public CharSequence getTimeText() {
        // Returns the label's current CharSequence, so another view's setVals copies whatever is
        // displayed now, including any spans.
        return this.getText();
    }

    @Override
    public void setOutOfBounds(boolean isOutOfBounds) {
        // Skips recolouring when the state does not change.
        if (isOutOfBounds == this.isOutOfBounds) {
            return;
        }
        this.isOutOfBounds = isOutOfBounds;
        updateColors();
    }

    @Override
    public void setVals(TimeObject timeObject) {
        this.setText(timeObject.text);
        startTime = timeObject.startTime;
        endTime = timeObject.endTime;
    }

    protected void setupView(boolean isCenterView, int textSizeResourceId) {
        setGravity(Gravity.CENTER);

        // The int is used as a dip size directly.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeResourceId);

        if (isCenterView) {
            this.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // isOutOfBounds is still false here, so setup picks the centre or default colour.
        updateColors();
    }

    @Override
    public void setVals(TimeView timeView) {
        this.setText(timeView.getTimeText());
        startTime = timeView.getStartTime();
        endTime = timeView.getEndTime();
    }

}
