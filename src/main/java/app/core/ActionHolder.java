/*
 * Interface with no members of its own, nesting an empty ActionCallback interface.
 */
package app.core;

public interface ActionHolder {

    interface ActionCallback {
    }
}
