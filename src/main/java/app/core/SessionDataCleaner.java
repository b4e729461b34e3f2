/*
 * Holds the set of clearable objects that it is constructed with.
 */
package app.core;

public final class SessionDataCleaner {
    public final java.util.Set<Object> clearables;

    public SessionDataCleaner(java.util.Set<Object> clearables) {
        this.clearables = clearables;
    }
}
