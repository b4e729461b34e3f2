/*
 * Anything whose enabled state can be set from a boolean.
 */
package app.core;

public interface Switchable {
    void setEnabled(boolean z);
}
