/*
 * Base of a form input bound to one FormField: subclasses supply the view, the value, the enabled
 * state and the error display, while shared fields keep callbacks, saved state and whether an
 * error is showing.
 */
package app.core;

import android.view.View;

public abstract class BaseInputField {
    public final FormField ident;
    public SelectionCallbacks callbacks;
    public TypedParcelable state;
    public boolean errorShown;

    public BaseInputField(FormField ident) {
        this.ident = ident;
    }

    public abstract View getView();

    public abstract TextValue getValue();

    public abstract void setValue(TextValue value);

    public abstract void setEnabled(boolean enabled);

    public abstract void showError(LabelProvider error);

    /**
     * Final, so every field reaches the visitor the same way.
     */
    public final void accept(FieldVisitor visitor) {
        visitor.visit(this);
    }
}
