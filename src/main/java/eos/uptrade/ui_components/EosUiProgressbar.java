package eos.uptrade.ui_components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;

import eos.uptrade.ui_components.utility.ConversionKt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Frame that holds one progress bar of the current type: a determinate bar, an indeterminate bar
 * or a stepped bar. Maximum, progress, colours and the enabled state are kept here and handed on
 * whenever the type, and with it the bar, changes.
 */
public final class EosUiProgressbar extends FrameLayout {
    public static final int TYPE_DETERMINATE = 0;
    public static final int TYPE_INDETERMINATE = 1;
    public static final int TYPE_STEPPED = 2;

    private int type = -1;
    private int maximum = 100;
    private int progress;
    private ColorStateList progressBackgroundTintList;
    private ColorStateList progressTintList;
    private EosUiProgressbarInterface progressbar;

    public EosUiProgressbar(Context context) {
        this(context, null, 0);
    }

    public EosUiProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EosUiProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without a type set by the caller the bar shows activity, as a loading indicator does.
        setType(TYPE_INDETERMINATE);
    }

    @ProgressbarType
    public final int getType() {
        return this.type;
    }

    /**
     * An unchanged type keeps the current bar. Any other value replaces it with a new bar of that
     * type, which gets the stored maximum, progress, colours and enabled state.
     */
    public final void setType(@ProgressbarType int type) {
        if (this.type == type) {
            return;
        }
        this.type = type;
        EosUiProgressbarInterface bar;
        if (type == TYPE_STEPPED) {
            bar = new EosUiProgressbarStepped(getContext());
        } else {
            EosUiProgressbarSimple simple = new EosUiProgressbarSimple(getContext());
            simple.setIndeterminate(type == TYPE_INDETERMINATE);
            bar = simple;
        }
        removeAllViews();
        this.progressbar = bar;
        // The stepped bar's segments have no height of their own, so it gets the 4 dp track height.
        int height = type == TYPE_STEPPED ? ConversionKt.dpToPx(4, getContext()) : ViewGroup.LayoutParams.WRAP_CONTENT;
        addView(bar.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        bar.setMax(this.maximum);
        bar.setProgress(this.progress);
        if (this.progressBackgroundTintList != null) {
            bar.setProgressBackgroundColorStateList(this.progressBackgroundTintList);
        }
        if (this.progressTintList != null) {
            bar.setProgressColorStateList(this.progressTintList);
        }
        bar.setEnabled(isEnabled());
    }

    public final int getMaximum() {
        return this.maximum;
    }

    public final void setMaximum(int maximum) {
        this.maximum = maximum;
        this.progressbar.setMax(maximum);
    }

    public final int getProgress() {
        return this.progress;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
        this.progressbar.setProgress(progress);
    }

    public final ColorStateList getProgressBackgroundTintList() {
        return this.progressBackgroundTintList;
    }

    public final void setProgressBackgroundTintList(ColorStateList colors) {
        this.progressBackgroundTintList = colors;
        this.progressbar.setProgressBackgroundColorStateList(colors);
    }

    public final ColorStateList getProgressTintList() {
        return this.progressTintList;
    }

    public final void setProgressTintList(ColorStateList colors) {
        this.progressTintList = colors;
        this.progressbar.setProgressColorStateList(colors);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The bar dims itself with the kit's enabled and disabled alpha.
        this.progressbar.setEnabled(enabled);
    }

    @IntDef({TYPE_DETERMINATE, TYPE_INDETERMINATE, TYPE_STEPPED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProgressbarType {
    }
}
