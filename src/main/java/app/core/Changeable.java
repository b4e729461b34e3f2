package app.core;

/**
 * Whether a form field may be changed by the user, as the field's "changeableif" content says.
 */
public interface Changeable {
    boolean evaluate();
}
