/*
 * Combines BaseInputField with the TextWatcher and focus-listener callbacks, so one object can be
 * registered as both the text watcher and the focus listener of a view. The class is final and its
 * constructor is protected, so only code in the app.core package can create it. The constructor
 * passes null to the parent.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class TextFieldController extends BaseInputField
        implements TextWatcher, View.OnFocusChangeListener {

    @Override public final View getView() {
        throw null;
    }

    @Override public final void setEnabled(boolean active) {
        throw null;
    }

    @Override public final void setValue(TextValue value) {
        throw null;
    }

    @Override public final TextValue getValue() {
        throw null;
    }

    @Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override public final void afterTextChanged(Editable s) {
        throw null;
    }

    @Override public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            throw null;
        }
    }

    @Override public final void showError(LabelProvider error) {
        throw null;
    }

    @Override public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    protected TextFieldController() {
        super(null);
    }
}
