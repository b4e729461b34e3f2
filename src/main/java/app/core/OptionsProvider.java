/*
 * Supplies an ActivityFlow through getOptions to callers needing flow options.
 */
package app.core;

public interface OptionsProvider {
    ActivityFlow getOptions();
}
