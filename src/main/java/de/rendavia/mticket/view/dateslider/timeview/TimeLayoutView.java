/*
 * Draws one date-slider cell as two stacked labels, built from a start time, an end time and a
 * text that is split at its spaces into a top and a bottom line. The constructor reads four
 * colours from the current theme and then calls setupView. setupView builds both TextViews and
 * calls updateColors, so the colours must be read first. Later, setOutOfBounds switches the cell
 * between its normal and out-of-bounds colours. Either setVals overload loads new content, from a
 * TimeObject or by copying another TimeView.
 */
package de.rendavia.mticket.view.dateslider.timeview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.rendavia.mticket.view.dateslider.TimeObject;

import eos.MsThemeResources;

/**
 * Only the centre cell gets a bold typeface and a top padding that shrinks with text size; the
 * cell's colours depend on both the centre flag and the out-of-bounds flag.
 */
public class TimeLayoutView
        extends LinearLayout
        implements TimeView {

    protected TextView bottomView;
    protected long endTime;
    /**
     * Starts false, so updateColors during setup always picks the normal colours, never the
     * out-of-bounds one.
     */
    protected boolean isOutOfBounds = false;
    protected final boolean isCenterView;
    protected long startTime;
    protected String text;
    protected TextView topView;
    private int mColorCenter;

    /**
     * The bottom line keeps this colour whether or not the cell is the centre; only the top line
     * switches to the centre colour.
     */
    private int mColorDefault;

    private int mColorDefaultBottom;

    private int mColorOutOfBounds;

    /**
     * Creates a new TimeLayoutView.
     *
     * @param context
     *            the context
     * @param isCenterView
     *            flag, whether this is the center view
     * @param topViewTextSizeResourceId
     *            text size of the top view in dp
     * @param bottomViewTextSizeResourceId
     *            text size of the bottom view in dp
     * @param lineSpacingResourceId
     *            line spacing multiplier of the top view
     */
    public TimeLayoutView(Context context, boolean isCenterView, int topViewTextSizeResourceId, int bottomViewTextSizeResourceId,
                          float lineSpacingResourceId) {
        super(context);
        this.isCenterView = isCenterView;
        TypedValue typedValue = new TypedValue();
        // One TypedValue is reused for every lookup, so each data value must be copied into its
        // field before the next resolveAttribute call overwrites it.
        context.getTheme().resolveAttribute(MsThemeResources.eos_ms_tickeos_text_color_date_slider_future, typedValue, true);
        mColorDefault = typedValue.data;
        context.getTheme().resolveAttribute(MsThemeResources.eos_ms_tickeos_text_color_date_slider_today, typedValue, true);
        mColorCenter = typedValue.data;
        context.getTheme().resolveAttribute(MsThemeResources.eos_ms_tickeos_text_color_date_slider_future, typedValue, true);
        mColorDefaultBottom = typedValue.data;
        context.getTheme().resolveAttribute(MsThemeResources.eos_ms_tickeos_text_color_date_slider_past, typedValue, true);
        mColorOutOfBounds = typedValue.data;
        setupView(context, isCenterView, topViewTextSizeResourceId, bottomViewTextSizeResourceId, lineSpacingResourceId);
    }

    /**
     * Out-of-bounds takes precedence over the centre flag: an out-of-bounds centre cell paints
     * both lines in mColorOutOfBounds.
     */
    private void updateColors() {
        if (isOutOfBounds) {
            topView.setTextColor(mColorOutOfBounds);
            bottomView.setTextColor(mColorOutOfBounds);
        } else {
            if (isCenterView) {
                topView.setTextColor(mColorCenter);
                bottomView.setTextColor(mColorDefaultBottom);
            } else {
                topView.setTextColor(mColorDefault);
                bottomView.setTextColor(mColorDefaultBottom);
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
    public void setOutOfBounds(boolean isOutOfBounds) {
        // Returns early when the flag is unchanged, which skips recolouring on repeated calls.
        if (isOutOfBounds == this.isOutOfBounds) {
            return;
        }
        this.isOutOfBounds = isOutOfBounds;
        updateColors();
    }

    /**
     * Splits {@link #text} by its spaces and sets it into {@link #topView} &
     * {@link #bottomView}
     */
    protected void setText() {
        // The text needs at least one space, or split[1] throws ArrayIndexOutOfBoundsException.
        // Tokens after the second are dropped: "Mon 12 May" shows "Mon" over "12".
        String[] split = text.split(" ");
        topView.setText(split[0]);
        bottomView.setText(split[1]);
    }

    @Override
    public void setVals(TimeObject timeObject) {
        // The text is stored before setText runs because setText reads the field rather than a
        // parameter.
        text = timeObject.text.toString();
        setText();
        startTime = timeObject.startTime;
        endTime = timeObject.endTime;
    }

    protected void setupView(Context context, boolean isCenterView, int topViewTextSizeResourceId,
                             int bottomViewTextSizeResourceId, float lineSpacingResourceId) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);

        topView = new TextView(context);
        topView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The numeric argument is applied directly as a dip size, not looked up as a resource.
        topView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, topViewTextSizeResourceId);

        bottomView = new TextView(context);
        bottomView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        bottomView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, bottomViewTextSizeResourceId);

        // Leaves extra spacing at zero and uses the float only as the multiplier for the top line.
        topView.setLineSpacing(0, lineSpacingResourceId);

        if (isCenterView) {
            topView.setTypeface(Typeface.DEFAULT_BOLD);
            bottomView.setTypeface(Typeface.DEFAULT_BOLD);
            // The top padding is in pixels and shrinks as the text grows: a size of 30 gives 30 /
            // 15.0 = 2, so the padding is 5 - 2 = 3. Sizes of 90 and up give zero or a negative
            // padding.
            topView.setPadding(0, 5 - (int) (topViewTextSizeResourceId / 15.0), 0, 0);
        } else {
            topView.setPadding(0, 5, 0, 0);
        }
        // Must run after both TextViews exist, because updateColors dereferences topView and
        // bottomView.
        updateColors();

        addView(topView);
        addView(bottomView);
    }

    @Override
    public String getTimeText() {
        return text;
    }

    /**
     * Sets the time values & text.
     *
     * @param timeView
     *            The TimeView.
     */
    @Override
    public void setVals(TimeView timeView) {
        // Copies the other view's combined text and time range, so both cells show the same two
        // lines and bounds.
        text = timeView.getTimeText().toString();
        setText();
        startTime = timeView.getStartTime();
        endTime = timeView.getEndTime();
    }

}
