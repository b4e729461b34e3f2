/*
 * A FormFieldBinder around a ViewGroup that carries no text: getValue returns null, clear and
 * every setter do nothing, and only getView gives back the wrapped view.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

public class ViewTextAdapter extends FormFieldBinder {

    public final View view;

    public ViewTextAdapter(ViewGroup viewGroup) {
        this.view = viewGroup;
    }

    @Override
    public final void clear() {
    }

    /**
     * Callers reading a value from this binder must cope with null.
     */
    @Override
    public final CharSequence getValue() {
        return null;
    }

    @Override
    public final View getView() {
        return this.view;
    }

    @Override
    public final void setError(CharSequence charSequence) {
    }

    @Override
    public final void setHint(CharSequence charSequence) {
    }

    @Override
    public final void setLabel(String string) {
    }

    @Override
    public final void setText(CharSequence charSequence) {
    }
}
