/*
 * Contract for an input field view. It takes a label, hint, helper text, error text, icon and
 * click action, can be enabled or disabled, and exposes its view, position and value.
 */
package app.core;

import android.view.View;

public interface InputFieldView {

    void setLabel(String label);
    void setHelperText(CharSequence text);
    void setIconRes(int resId);
    void setOnActionClickListener(View.OnClickListener listener);
    View getView();
    int getPosition();
    CharSequence getValue();
    void setEnabled(boolean enabled);
    void clearError();
    void setHint(CharSequence hint);
    void setErrorText(CharSequence errorText);
}
