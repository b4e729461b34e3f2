package app.core;

import android.view.View;

/**
 * Base of the form field views: the field controller's calls go to the wrapped view's headline,
 * subtitle, description and error texts; enabled state, visibility and clicks go to getView().
 */
public abstract class FieldView implements InputFieldView {

    public abstract void setHeadline(CharSequence text);

    public abstract void setSubtitle(CharSequence text);

    public abstract void setDescription(String description);

    public abstract void setError(CharSequence text);

    public abstract void reset();

    @Override
    public void setLabel(String label) {
        setDescription(label);
    }

    @Override
    public void setHint(CharSequence hint) {
        setSubtitle(hint);
    }

    @Override
    public void setErrorText(CharSequence text) {
        setHeadline(text);
    }

    @Override
    public void setHelperText(CharSequence text) {
        setError(text);
    }

    @Override
    public void clearError() {
        reset();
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
