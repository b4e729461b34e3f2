/*
 * A Changeable whose evaluate always returns false, so the condition it stands for never holds.
 */
package app.core;

/**
 * "changeableif": {"type": "never"}.
 */
public class NeverChangeable implements Changeable {
    @Override
    public boolean evaluate() {
        return false;
    }
}
