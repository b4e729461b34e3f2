package app.core;

/**
 * <p>Objects that can be disabled and enabled.</p>
 */
public interface Enablable {
    /**
     * @return <code>true</code> when enabled, <code>false</code> when disabled.
     */
    boolean isEnabled();
}
