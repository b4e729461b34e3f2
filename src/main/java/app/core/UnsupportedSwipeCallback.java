/*
 * Validator subclass built with two null arguments; validate never returns normally, because throw
 * null raises a NullPointerException.
 */
package app.core;

public class UnsupportedSwipeCallback extends Validator {
    protected UnsupportedSwipeCallback() {
        super(null, null);
    }

    @Override
    public final boolean validate(FormFieldController target, boolean callback) {
        throw null;
    }
}
