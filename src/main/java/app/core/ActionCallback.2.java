/*
 * Callback interface with one no-argument execute method; its type parameter, bounded by
 * ActionResult2, appears in no signature.
 */
package app.core;

public interface ActionCallback<T extends ActionResult2> {
    void execute();
}
