/*
 * Contract for turning an ActionRequest into a result object, with a separate no-argument cancel.
 */
package app.core;

public interface ActionHandler4 {
    Object handle(ActionRequest actionRequest);

    void cancel();
}
