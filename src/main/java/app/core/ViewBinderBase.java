/*
 * Form field controller whose overrides store and show nothing: input, view updates, state writes
 * and actions are ignored, createView returns null, getValue always returns an empty string, and
 * validation errors are wrapped in an UnhandledError tied to this controller.
 */
package app.core;

import android.view.LayoutInflater;
import com.google.gson.JsonObject;

public class ViewBinderBase extends FormFieldController {
    @Override
    public final UnhandledError createValidationResult(ValidationError cga) {
        return new UnhandledError(this, cga);
    }

    @Override
    public final void applyInput(String value) {
    }

    @Override
    public final void applyToView(InputFieldView view, String value, int state) {
    }

    @Override
    public final void writeState(JsonObject state, boolean prompt, boolean realm) {
    }

    @Override
    public final void onAction(InputFieldView invoker) {
    }

    @Override
    public final InputFieldView createView(LayoutInflater invoker, BaseLayoutField c) {
        return null;
    }

    @Override
    public final String getValue() {
        return "";
    }

    @Override
    public final void setValue(String value) {
    }

    public ViewBinderBase(TicketView d) {
        super(d);
    }
}
