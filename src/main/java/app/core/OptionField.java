/*
 * Base for option fields with a typed value and labeled choices; getChoices falls back to
 * LabeledValue.EMPTY_ARRAY when no choices are set, and EMPTY is a shared instance whose value is
 * null.
 */
package app.core;

public abstract class OptionField<T> implements Validatable2 {

    public static final Empty EMPTY = new Empty();

    private String type;

    private LabeledValue[] choices;

    public abstract T getValue();

    public final LabeledValue[] getChoices() {
        if (choices != null) {
            return choices;
        }
        return LabeledValue.EMPTY_ARRAY;
    }

    private static class Empty extends OptionField<Object> {
        @Override
        public final Object getValue() {
            return null;
        }
    }
}
