/*
 * Base ViewGroup for bar-style containers that gives subclasses row layout helpers, fade-based
 * visibility changes and a content height re-read from the theme. animateToVisibility stores the
 * running animation in currentAnimation and points the shared VisibilityListener at the target
 * visibility. The listener makes the bar visible when a fade starts and applies the target when it
 * ends, while setVisibility and any new fade cancel whatever is running. Every touch and hover
 * event is reported as handled, so none pass on to views behind the bar.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;

import eos.uptrade.ui_components.R;
import androidx.core.view.ViewCompat;

public abstract class ActionBarView extends ViewGroup {
    /**
     * One listener instance serves every fade; each call to animateToVisibility overwrites its
     * target visibility before attaching it.
     */
    public final VisibilityListener animationListener = new VisibilityListener();
    /**
     * Set when super did not handle a hover enter, so the rest of that hover sequence skips super;
     * cleared on the next enter, exit or cancel.
     */
    public boolean hoverConsumed;
    public androidx.appcompat.widget.a actionMenuPresenter;
    public ActionMenuView actionMenuView;
    /**
     * Running fade or null; while non-null, getAnimatedVisibility reports the fade's target, and
     * setVisibility or a new fade cancels it first.
     */
    public PropertyAnimator currentAnimation;
    /**
     * Written only through setContentHeight, which also requests layout; read back by
     * getContentHeight.
     */
    public int measuredContentHeight;
    public final Context popupContext;
    public boolean touchConsumed;

    public final class VisibilityListener implements AnimatorListener {
        /**
         * Set by a cancel so that the cancelled fade's end callback neither clears
         * currentAnimation nor applies its stale target visibility.
         */
        public boolean cancelled = false;
        public int visibility;

        @Override
        public final void onAnimationCancel(View view) {
            this.cancelled = true;
        }

        @Override
        public final void onAnimationEnd() {
            if (this.cancelled) {
                return;
            }
            ActionBarView.this.currentAnimation = null;
            // The target visibility takes effect only once the fade finishes, so a fade-out stays
            // on screen until its alpha reaches 0.
            ActionBarView.super.setVisibility(this.visibility);
        }

        @Override
        public final void onAnimationStart() {
            // The view must be VISIBLE (0) while any fade runs, otherwise a fade-in starting from
            // a hidden bar would not be seen.
            ActionBarView.super.setVisibility(0);
            this.cancelled = false;
        }
    }

    public ActionBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedValue typedValue = new TypedValue();
        // Falls back to the plain context when the theme has no popup theme or it resolves to
        // resource id 0; otherwise popups are themed by wrapping the context.
        if (!context.getTheme().resolveAttribute(R.attr.actionBarPopupTheme, typedValue, true) || typedValue.resourceId == 0) {
            this.popupContext = context;
        } else {
            this.popupContext = new ContextThemeWrapper(context, typedValue.resourceId);
        }
    }

    /**
     * Centres the child vertically within height below top and returns the signed width for
     * advancing a cursor; e.g. start 100, top 0, height 56 and a 40x24 child gives childTop 16,
     * bounds (100,16,140,40) and a return of 40, or bounds (60,16,100,40) and -40 when reversed.
     */
    public static int layoutChild(int start, int top, int height, View child, boolean reverse) {
        int childWidth = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();
        int childTop = ((height - childHeight) / 2) + top;
        if (reverse) {
            child.layout(start - childWidth, childTop, start, childTop + childHeight);
        } else {
            child.layout(start, childTop, start + childWidth, childTop + childHeight);
        }
        return reverse ? -childWidth : childWidth;
    }

    /**
     * Measures with an AT_MOST width limit and returns the width still free, clamped at 0; e.g.
     * 200 available and a 150-wide child leaves 50, while a child wider than the limit leaves 0.
     */
    public static int measureChildView(View child, int availableWidth, int parentHeightMeasureSpec) {
        child.measure(View.MeasureSpec.makeMeasureSpec(availableWidth, Integer.MIN_VALUE), parentHeightMeasureSpec);
        return Math.max(0, availableWidth - child.getMeasuredWidth());
    }

    /**
     * Any visibility other than VISIBLE fades alpha to 0 and applies the visibility at the end;
     * VISIBLE fades alpha to 1. The returned animator is also kept as currentAnimation.
     */
    public final PropertyAnimator animateToVisibility(long duration, int visibility) {
        if (this.currentAnimation != null) {
            this.currentAnimation.cancel();
        }
        if (visibility != 0) {
            PropertyAnimator anim = ViewCompat.animate(this).alpha(0.0f);
            anim.setDuration(duration);
            this.currentAnimation = anim;
            this.animationListener.visibility = visibility;
            anim.setListener(this.animationListener);
            return anim;
        }
        // A hidden bar starts its fade-in from fully transparent; a bar that is already visible
        // fades from its current alpha.
        if (getVisibility() != 0) {
            setAlpha(0.0f);
        }
        PropertyAnimator anim2 = ViewCompat.animate(this).alpha(1.0f);
        anim2.setDuration(duration);
        this.currentAnimation = anim2;
        this.animationListener.visibility = visibility;
        anim2.setListener(this.animationListener);
        return anim2;
    }

    public int getAnimatedVisibility() {
        // While a fade runs this returns where the bar is heading, not what it shows now.
        return this.currentAnimation != null ? this.animationListener.visibility : getVisibility();
    }

    public int getContentHeight() {
        return this.measuredContentHeight;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-reads the layout dimension at index 13 of the action bar style (default 0) and passes
        // it to setContentHeight, so the new configuration's value takes effect with a relayout.
        TypedArray array = getContext().obtainStyledAttributes(null, Styleables.ACTION_BAR, R.attr.actionBarStyle, 0);
        setContentHeight(array.getLayoutDimension(13, 0));
        // The TypedArray must be recycled once its value has been read.
        array.recycle();
        androidx.appcompat.widget.a presenter = this.actionMenuPresenter;
        if (presenter != null) {
            // The thresholds are dp values from the presenter context's configuration; e.g. width
            // 400, height 700 and smallest width 400 fail every test for 5 and 4 but pass width >=
            // 360, giving 3, while width 320 gives 2.
            Configuration config = presenter.b_3.getResources().getConfiguration();
            int width = config.screenWidthDp;
            int height = config.screenHeightDp;
            // Number of action buttons that fit the screen size
            presenter.q = config.smallestScreenWidthDp > 600 || width > 600 || (width > 960 && height > 720) || (width > 720 && height > 960)
                    ? 5
                    : width >= 500 || (width > 640 && height > 480) || (width > 480 && height > 640)
                    ? 4
                    : width >= 360 ? 3 : 2;
            androidx.appcompat.view.menu.f menu = presenter.c;
            if (menu != null) {
                menu.p(true);
            }
        }
    }

    @Override
    public final boolean onHoverEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == 9) {
            this.hoverConsumed = false;
        }
        // Super sees a hover sequence only until it declines the enter event; after that the rest
        // of the sequence bypasses it.
        if (!this.hoverConsumed && !super.onHoverEvent(event) && action == 9) {
            this.hoverConsumed = true;
        }
        // Exit and cancel end the sequence and clear the flag; in every case the event is reported
        // as handled.
        if (action == 10 || action == 3) {
            this.hoverConsumed = false;
            return true;
        }
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == 0) {
            this.touchConsumed = false;
        }
        // Mirrors the hover logic: if super declines the down event, the rest of the gesture
        // bypasses it until up or cancel.
        if (!this.touchConsumed && !super.onTouchEvent(ev) && action == 0) {
            this.touchConsumed = true;
        }
        if (action == 1 || action == 3) {
            this.touchConsumed = false;
            return true;
        }
        return true;
    }

    public void setContentHeight(int height) {
        this.measuredContentHeight = height;
        requestLayout();
    }

    @Override // android.view.View
    public void setVisibility(int visibility) {
        // Repeating the current visibility is ignored, so it does not cancel a running fade; a
        // real change cancels the fade before applying.
        if (visibility != getVisibility()) {
            if (this.currentAnimation != null) {
                this.currentAnimation.cancel();
            }
            super.setVisibility(visibility);
        }
    }
}
