package app.core;

/**
 * Holds one shared BeOutState, created by AsLiveDataKt.create when the class loads.
 */
public final class SharedDefaults2 {
    public static final BeOutState scope = AsLiveDataKt.create();
}
