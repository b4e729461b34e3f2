/*
 * Drives the end icon of a TextInputLayout that fronts an AutoCompleteTextView as an exposed
 * dropdown menu. This delegate hands the layout its icon, click, focus and touch-exploration
 * listeners, and onEditTextAttached wires touch and dismiss listeners onto the field.
 * createAnimators builds the icon animators and fetches the accessibility manager, so it must run
 * before onEditTextAttached, afterEditTextChanged or onAccessibilityEvent, which read that
 * manager. Opening and closing go through toggleDropdown, which uses clickPending and
 * lastTouchTime to swallow a second toggle arriving within 300 ms of one started by an
 * accessibility event.
 */
package app.core;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.motion.MotionUtils;
import com.google.android.material.textfield.TextInputLayout;

import eos.uptrade.ui_components.R;

public final class DropdownMenuEndIconDelegate extends TextInputLayoutDelegate {

    public final ClickDispatcher clickListener = new ClickDispatcher(0, this);
    public final FocusChangeHandler focusListener = new FocusChangeHandler(1, this);
    public final AccessibilityManagerCompat.TouchExplorationStateChangeListener accessibilityDelegate = enabled -> {
        // Applies only to a non-editable field; 2 while touch exploration is on and 1 otherwise
        // are ViewCompat's importance values NO and YES, so the end icon is hidden from
        // exploration while it is on.
        if (this.dropdownField != null && this.dropdownField.getInputType() == InputType.TYPE_NULL) {
            ViewCompat.setImportantForAccessibility(endIconView, enabled ? 2 : 1);
        }
    };
    public final int showDuration;
    public final int hideDuration;
    public final TimeInterpolator easing;

    public AutoCompleteTextView dropdownField;
    public AccessibilityManager accessibilityManager;
    public ValueAnimator showAnimator;
    public ValueAnimator hideAnimator;
    public boolean dropdownOpen;
    public boolean clickPending;
    public boolean tintOnError;
    public boolean focused;
    /**
     * Starts at Long.MAX_VALUE so the first toggle sees a negative elapsed time and treats any
     * pending click as stale.
     */
    public long lastTouchTime = Long.MAX_VALUE;


    public DropdownMenuEndIconDelegate(TextInputLayout endCompoundLayout) {
        super(endCompoundLayout);
        // Durations come from the theme, falling back to 67 ms for showing and 50 ms for hiding
        // when the attribute does not resolve.
        showDuration =
                MotionUtils.resolveThemeDuration(
                        endCompoundLayout.getContext(), R.attr.motionDurationShort3, 67);
        hideDuration =
                MotionUtils.resolveThemeDuration(
                        endCompoundLayout.getContext(), R.attr.motionDurationShort3, 50);
        easing =
                MotionUtils.resolveThemeInterpolator(
                        endCompoundLayout.getContext(),
                        R.attr.motionEasingLinearInterpolator,
                        AnimationUtils.LINEAR_INTERPOLATOR);
    }


    @Override
    public final boolean isBoxBackgroundModeSupported(int boxBackgroundMode) {
        return boxBackgroundMode != 0;
    }

    @Override
    public final boolean shouldTintIconOnError() {
        return tintOnError;
    }

    @Override
    public final int getIconDrawableResId() {
        return R.drawable.mtrl_dropdown_arrow;
    }

    @Override
    public final int getIconContentDescriptionResId() {
        return R.string.exposed_dropdown_menu_content_description;
    }

    @Override
    public final boolean isIconChecked() {
        return dropdownOpen;
    }

    @Override
    public final View.OnClickListener getOnIconClickListener() {
        return clickListener;
    }

    @Override
    public final View.OnFocusChangeListener getOnEditTextFocusChangeListener() {
        return focusListener;
    }

    @Override
    public final AccessibilityManagerCompat.TouchExplorationStateChangeListener getTouchExplorationListener() {
        return accessibilityDelegate;
    }

    @Override
    public final void afterEditTextChanged() {
        // Dismisses the popup when touch exploration is on, the field is editable and the icon
        // lacks focus; this reads accessibilityManager and dropdownField, so both createAnimators
        // and onEditTextAttached must have run.
        if (accessibilityManager.isTouchExplorationEnabled()
                && dropdownField.getInputType() != InputType.TYPE_NULL
                && !endIconView.hasFocus()) {
            dropdownField.dismissDropDown();
        }
        // Posts follow-up work to the field's message queue, so it runs after the current change
        // has been handled.
        dropdownField.post(new RunnableDispatcher(9, this));
    }

    @Override
    public final void onEditTextAttached(EditText editText) {
        // Any other EditText type is rejected, because the popup calls need an
        // AutoCompleteTextView.
        if (!(editText instanceof AutoCompleteTextView)) {
            throw new RuntimeException(
                    "EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being"
                            + " used.");
        }

        dropdownField = (AutoCompleteTextView) editText;
        dropdownField.setOnTouchListener(new TouchDispatcher(0, this));
        dropdownField.setOnDismissListener(new DropdownDismissListener(this));
        dropdownField.setThreshold(0);

        textInputLayout.setErrorIconDrawable(null);
        if (editText.getInputType() == InputType.TYPE_NULL
                && accessibilityManager.isTouchExplorationEnabled()) {
            ViewCompat.setImportantForAccessibility(endIconView, 2);
        }

        textInputLayout.setEndIconVisible(true);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfoCompat info) {
        // A field with input type TYPE_NULL cannot be typed into, so it is announced as a Spinner.
        if (dropdownField.getInputType() == InputType.TYPE_NULL) {
            info.setClassName(Spinner.class.getName());
        }

        if (info.unwrap().isShowingHintText()) {
            info.unwrap().setHintText(null);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public final void onAccessibilityEvent(AccessibilityEvent event) {
        // Ignored unless accessibility is on and the field is non-editable.
        if (!accessibilityManager.isEnabled() || dropdownField.getInputType() != InputType.TYPE_NULL) {
            return;
        }
        // Covers a focus event that arrives while the flag says open but the popup is already
        // gone; toggling brings the flag back in step.
        boolean collapsed =
                event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED
                        && dropdownOpen
                        && !dropdownField.isPopupShowing();
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED || collapsed) {
            toggleDropdown();
            // Marks the toggle as event-driven and stamps the time, so a touch-driven toggle
            // within the next 300 ms is swallowed instead of undoing it.
            clickPending = true;
            lastTouchTime = System.currentTimeMillis();
        }
    }

    @Override
    public final void createAnimators() {
        showAnimator = ValueAnimator.ofFloat(0F, 1F);
        showAnimator.setInterpolator(easing);
        showAnimator.setDuration(showDuration);
        showAnimator.addUpdateListener(new AnimatorUpdateDispatcher(0, this));

        hideAnimator = ValueAnimator.ofFloat(1F, 0F);
        hideAnimator.setInterpolator(easing);
        hideAnimator.setDuration(hideDuration);
        hideAnimator.addUpdateListener(new AnimatorUpdateDispatcher(0, this));
        hideAnimator.addListener(
                new AnimatorEndListener(this));

        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void tearDown() {
        if (dropdownField != null) {
            dropdownField.setOnTouchListener(null);
            dropdownField.setOnDismissListener(null);
        }
    }

    public final void setDropdownOpen(boolean dropdownOpen) {
        // Repeating the current state is a no-op, so the animators run only on a real change.
        if (this.dropdownOpen == dropdownOpen) {
            return;
        }
        this.dropdownOpen = dropdownOpen;
        showAnimator.cancel();
        hideAnimator.start();
    }

    public final void toggleDropdown() {
        if (dropdownField == null) {
            return;
        }
        // Example: an event toggles at t=1000 and leaves clickPending set; a touch at 1200 gives
        // 200 ms, so it only clears the flag and returns; a touch at 1500 gives 500 ms, so it
        // clears the stale flag and toggles. A negative elapsed time, from the MAX_VALUE start or
        // a clock set back, also counts as stale.
        long sinceLastTouch = System.currentTimeMillis() - lastTouchTime;
        boolean touchEventTooLate = sinceLastTouch < 0 || sinceLastTouch > 300;
        if (touchEventTooLate) {
            clickPending = false;
        }
        if (clickPending) {
            clickPending = false;
            return;
        }
        setDropdownOpen(!dropdownOpen);
        // Opening also requests focus on the field before showing the popup; closing only
        // dismisses it.
        if (dropdownOpen) {
            dropdownField.requestFocus();
            dropdownField.showDropDown();
        } else {
            dropdownField.dismissDropDown();
        }
    }
}
