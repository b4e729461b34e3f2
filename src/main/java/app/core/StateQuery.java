/*
 * Query for two flags: whether something is enabled and whether it is ready.
 */
package app.core;

public interface StateQuery {
    boolean isEnabled();

    boolean isReady();
}
