/*
 * Adapts an EosUiTextInput to InputAdapterBase by forwarding hint, text, error, helper text and
 * value to the widget, and the focus listener and input type to its inner edit text. reset does
 * nothing.
 */
package app.core;

import android.view.View;

import eos.uptrade.ui_components.EosUiTextInput;

public class TextInputAdapter extends InputAdapterBase {
    public final EosUiTextInput textInput;

    public TextInputAdapter(EosUiTextInput editText) {
        textInput = editText;
    }

    public final void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        textInput.getEditText().setOnFocusChangeListener(listener);
    }

    @Override
    public final void setHint(CharSequence text) {
        textInput.setHint(text);
    }

    @Override
    public final void setText(CharSequence seq) {
        // A null argument is ignored and the current text stays; clearing takes an empty sequence.
        if (seq == null) {
            return;
        }
        textInput.setText(seq);
    }

    @Override
    public final void setError(CharSequence error) {
        textInput.setError(error);
    }

    public final void setInputType(int type) {
        textInput.getEditText().setInputType(type);
    }

    @Override
    public final View getView() {
        return textInput;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void setHelperText(String text) {
        textInput.setHelperText(text);
    }

    @Override
    public final CharSequence getValue() {
        return textInput.getText();
    }
}
