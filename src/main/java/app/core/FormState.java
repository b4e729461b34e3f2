/*
 * Gives the current text value a form holds for one field.
 */
package app.core;

public interface FormState {
    TextValue getValue(FormField field);
}
