/*
 * Reports a CheckableImageButton's checked state to accessibility services. Both hooks first let
 * the base delegate fill in its defaults, then overwrite the checked flags from the held button,
 * so the values are read fresh on each call.
 */
package app.core;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.material.internal.CheckableImageButton;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class CheckableImageButtonAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final CheckableImageButton button;

    public CheckableImageButtonAccessibilityDelegate(CheckableImageButton checkableImageButton) {
        this.button = checkableImageButton;
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        // Copies the state at the time the event is built, so each event reflects the button's
        // current checked value.
        accessibilityEvent.setChecked(this.button.isChecked());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        CheckableImageButton checkableImageButton = this.button;
        // mInfo is the platform AccessibilityNodeInfo that the compat wrapper holds. Checkable
        // comes from the button's field and checked comes from isChecked().
        accessibilityNodeInfoCompat.mInfo.setCheckable(checkableImageButton.checkable);
        accessibilityNodeInfoCompat.mInfo.setChecked(checkableImageButton.isChecked());
    }
}
