/*
 * Base for the end-icon behaviours of a Material TextInputLayout. The constructor captures the
 * layout, its context and its end-icon button. Subclasses supply the icon and its click, focus and
 * accessibility handling, its animators and its teardown. They also report through isIconChecked
 * whether the icon should show as checked. refresh brings the button in line with that report and
 * redraws the icon only when the two differ.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import eos.uptrade.ui_components.R;

public abstract class TextInputLayoutDelegate {

    public final TextInputLayout textInputLayout;
    public final Context context;
    public final CheckableImageButton endIconView;

    public TextInputLayoutDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        this.context = textInputLayout.getContext();
        // Looked up by the id text_input_end_icon, so the delegate must be built after the layout
        // contains its end-icon view; otherwise this field is null.
        this.endIconView = textInputLayout.findViewById(R.id.text_input_end_icon);
    }

    public abstract boolean isBoxBackgroundModeSupported(int boxBackgroundMode);

    public abstract boolean shouldTintIconOnError();

    public abstract int getIconDrawableResId();

    public abstract int getIconContentDescriptionResId();

    public abstract boolean isIconChecked();

    public abstract View.OnClickListener getOnIconClickListener();

    public abstract View.OnFocusChangeListener getOnEditTextFocusChangeListener();

    public abstract AccessibilityManagerCompat.TouchExplorationStateChangeListener getTouchExplorationListener();

    public abstract void afterEditTextChanged();

    public abstract void onEditTextAttached(EditText editText);

    public abstract void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfoCompat info);

    public abstract void onAccessibilityEvent(AccessibilityEvent event);

    public abstract void createAnimators();

    public abstract void tearDown();

    public final void refresh() {
        // isIconChecked is called twice in this method, so a subclass has to answer the same way
        // both times for the button to end up in the reported state.
        if (endIconView.isChecked() != isIconChecked()) {
            endIconView.setChecked(isIconChecked());
            // Re-applies the end icon's drawable state so that a checked-state selector on the
            // icon shows the change.
            textInputLayout.refreshEndIconDrawableState();
        }
    }

    public final void refreshEndIcon() {
        refresh();
    }
}
