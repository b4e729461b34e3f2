/*
 * Reads and writes a state object for each form field.
 */
package app.core;

public interface FieldStateMap {
    TypedParcelable get(FormField field);

    void put(FormField field, TypedParcelable state);
}
