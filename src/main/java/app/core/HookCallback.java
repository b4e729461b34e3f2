/*
 * Declares a single callback that attaches a handler of the type parameter to an API
 * configuration.
 */
package app.core;

public interface HookCallback<HookHandler> {
    void attach(ApiConfig config, HookHandler hookHandler);
}
