package app.core;

import android.view.View;

import eos.uptrade.ui_components.EosUiTextInput;

/**
 * Adapts an EosUiTextInput to InputAdapterBase; getView returns the wrapped component itself.
 */
public class TextInputAdapter extends InputAdapterBase {
    public final EosUiTextInput mTextInput;

    public TextInputAdapter(EosUiTextInput editText) {
        mTextInput = editText;
    }

    /**
     * Attached to the inner edit text, not to the wrapper.
     */
    public final void setOnFocusChangeListener2(View.OnFocusChangeListener listener) {
        mTextInput.getEditText().setOnFocusChangeListener(listener);
    }

    @Override
    public final void setHint(CharSequence text) {
        mTextInput.setHint(text);
    }

    @Override
    public final void setText(CharSequence seq) {
        // Null leaves the current text unchanged.
        if (seq == null) {
            return;
        }
        mTextInput.setText(seq);
    }

    @Override
    public final void setError(CharSequence error) {
        mTextInput.setError(error);
    }

    public final void setInputType2(int type) {
        mTextInput.getEditText().setInputType(type);
    }

    @Override
    public final View getView() {
        return mTextInput;
    }

    /**
     * Does nothing; text, hint and error stay as they are.
     */
    @Override
    public final void reset() {
    }

    @Override
    public final void setHelperText(String text) {
        mTextInput.setHelperText(text);
    }

    @Override
    public final CharSequence getValue() {
        return mTextInput.getText();
    }
}
