package app.core;

public interface SaveListener {
    /**
     * Empty by default, so implementers override it only if they need save events.
     */
    default void onSave(SaveEvent event) {
    }
}
