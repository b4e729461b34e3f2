/*
 * Maps the InputFieldView calls onto a few abstract text methods and onto the view returned by
 * getView. A subclass supplies setText, setError, reset and the String form of setHelperText. The
 * helper-text and clearError calls route to those methods, while the enable and click calls go
 * straight to the view.
 */
package app.core;

import android.view.View;

public abstract class InputAdapterBase implements InputFieldView {

    public abstract void setText(CharSequence text);

    public abstract void setError(CharSequence error);

    public abstract void reset();

    public abstract void setHelperText(String text);

    @Override
    public void setLabel(String label) {
        setHint(label);
    }

    @Override
    public void setHelperText(CharSequence text) {
        // A null helper text stays null instead of becoming the text "null". The String overload
        // is the abstract one, so this call does not recurse.
        setHelperText(text == null ? null : text.toString());
    }

    @Override
    public void setErrorText(CharSequence errorText) {
        setText(errorText);
    }

    @Override
    public void clearError() {
        setError(null);
    }

    @Override
    public void setIconRes(int visibility) {
        getView().setVisibility(visibility);
    }

    @Override
    public int getPosition() {
        return getView().getVisibility();
    }

    @Override
    public void setEnabled(boolean enabled) {
        getView().setEnabled(enabled);
    }

    @Override
    public void setOnActionClickListener(View.OnClickListener listener) {
        getView().setOnClickListener(listener);
    }
}
