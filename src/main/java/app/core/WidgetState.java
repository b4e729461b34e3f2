/*
 * Names three widget lifecycle states as shared constants whose string form is their label.
 */
package app.core;

public final class WidgetState {
    /**
     * Callers can compare states by identity because each of these constants is created only once.
     */
    public static final WidgetState ENABLED = new WidgetState("ENABLED");
    public static final WidgetState DISABLED = new WidgetState("DISABLED");
    public static final WidgetState DESTROYED = new WidgetState("DESTROYED");
    public final String label;

    public WidgetState(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return label;
    }
}
