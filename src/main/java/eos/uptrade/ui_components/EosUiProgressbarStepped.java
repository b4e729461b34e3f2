/*
 * Step-style progress bar built from a horizontal LinearLayout of equal-width segment views, one
 * per step, in which the first progress segments are marked as reached. setMax rebuilds the
 * segments through setupSteps. setProgress and the two colour setters only restyle the existing
 * segments through updateProgress, so progress and colours carry over when the maximum changes.
 * The constructors delegate like the simple progress bar, filling omitted arguments through a bit
 * mask.
 */
package eos.uptrade.ui_components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import eos.uptrade.ui_components.utility.EosUiViewUtilitiesKt;
import androidx.core.content.ContextCompat;
import app.core.EmptyMarker21;

public final class EosUiProgressbarStepped extends FrameLayout implements EosUiProgressbarInterface {

    /**
     * Starts at 0, so setMax only rebuilds when the new count differs; a styled maximum of 0
     * leaves the bar with no segments.
     */
    private int maximum;
    private int progress;
    private ColorStateList progressBackgroundColorList;
    private ColorStateList progressColorList;

    private final LinearLayout progressStepsLayout;

    public EosUiProgressbarStepped(Context context) {
        this(context, null, 0, 0, 14, null);
    }

    public EosUiProgressbarStepped(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0, 12, null);
    }

    public EosUiProgressbarStepped(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0, 8, null);
    }

    public EosUiProgressbarStepped(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.EosUiProgressbarStepped, defStyleAttr, defStyleRes);
        try {
            inflate(context, R.layout.eos_ui_progressbar_steps, this);
            View viewById = findViewById(R.id.progress_steps);
            this.progressStepsLayout = (LinearLayout) viewById;
            // The default of 1 step differs from the initial maximum of 0, so setMax builds the
            // layout; recycle runs in finally even if inflation throws.
            setMax(styledAttrs.getInt(R.styleable.EosUiProgressbarStepped_eosUiProgressbarSteppedMaxSteps, 1));
            setProgress(styledAttrs.getInt(R.styleable.EosUiProgressbarStepped_eosUiProgressbarSteppedProgress, 0));
        } finally {
            styledAttrs.recycle();
        }
    }

    private final void addElement(int startMargin, int endMargin, int drawableRes) {
        View stepItem = new View(getContext());
        // Zero width with weight 1 gives every segment an equal share of the row.
        LinearLayout.LayoutParams stepItemLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        stepItemLayoutParams.weight = 1.0f;
        // Margins are raw pixel values, so neighbouring segments are separated by two 2 px halves.
        stepItemLayoutParams.setMarginStart(startMargin);
        stepItemLayoutParams.setMarginEnd(endMargin);
        stepItem.setBackground(ContextCompat.getDrawable(getContext(), drawableRes));
        stepItem.setLayoutParams(stepItemLayoutParams);
        this.progressStepsLayout.addView(stepItem);
    }

    private final void setupSteps(int steps) {
        this.progressStepsLayout.removeAllViews();
        // A single step uses its own drawable, with no gap on either side.
        if (steps == 1) {
            addElement(0, 0, R.drawable.eos_ui_progressbar_step_single_selector);
            updateProgress();
            return;
        }
        int i = 0;
        // For 3 steps this adds start (0, 2), middle (2, 2) and end (2, 0); for 2 steps only start
        // and end; a count of 0 or less adds nothing.
        while (i < steps) {
            if (i == 0) {
                addElement(0, 2, R.drawable.eos_ui_progressbar_step_start_selector);
            } else if (i == steps - 1) {
                addElement(2, 0, R.drawable.eos_ui_progressbar_step_end_selector);
            } else {
                addElement(2, 2, R.drawable.eos_ui_progressbar_step_middle_selector);
            }
            i++;
        }
        updateProgress();
    }

    private final void updateProgress() {
        int index = 0;
        int size = this.progressStepsLayout.getChildCount();
        while (index < size) {
            View child = this.progressStepsLayout.getChildAt(index);
            // Progress is not clamped: with 4 segments, progress 2 marks indexes 0 and 1 as
            // reached, and any progress of 4 or more marks all of them.
            boolean reached = index < this.progress;
            child.setEnabled(reached);
            // Before a colour list is set the chosen list is null, so the segment gets no tint.
            child.setBackgroundTintList((reached ? this.progressColorList : this.progressBackgroundColorList));
            index++;
        }
    }

    public final int getMaximum() {
        return this.maximum;
    }

    public final int getProgress() {
        return this.progress;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        Context context = getContext();
        // Alpha comes from the enabled or disabled fraction resource; the reached state of the
        // segments is left as updateProgress set it.
        setAlpha(EosUiViewUtilitiesKt.getFraction(context, enabled ? R.fraction.eos_ui_alpha_enabled : R.fraction.eos_ui_alpha_disabled));
    }

    @Override
    public void setMax(int max) {
        if (max != this.maximum) {
            this.maximum = max;
            setupSteps(max);
            updateProgress();
        }
    }

    @Override
    public void setProgress(int progress) {
        // Only restyles the existing segments, so a progress set before setMax is applied to the
        // current segment count.
        this.progress = progress;
        updateProgress();
    }

    @Override
    public void setProgressBackgroundColorStateList(ColorStateList colors) {
        this.progressBackgroundColorList = colors;
        updateProgress();
    }

    @Override
    public void setProgressColorStateList(ColorStateList colors) {
        this.progressColorList = colors;
        updateProgress();
    }

    // Each set bit in defaultsMask replaces the matching argument with its default.
    public EosUiProgressbarStepped(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int defaultsMask, EmptyMarker21 marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? R.style.EosUi_Widget_Progressbar : defStyleRes);
    }
}
