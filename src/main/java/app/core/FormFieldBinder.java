package app.core;

import android.view.View;

public abstract class FormFieldBinder implements InputFieldView {
    public FormFieldController controller;

    public abstract void setText(CharSequence text);

    public abstract void clear();

    public void setSubText(CharSequence text) {
    }

    public void setError(CharSequence error) {
    }

    public final void setController(FormFieldController controller) {
        this.controller = controller;
    }

    @Override
    public void setLabel(String label) {
        setText(label);
    }

    @Override
    public void setHelperText(CharSequence text) {
        setSubText(text);
    }

    @Override
    public void setErrorText(CharSequence errorText) {
        setError(errorText);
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
