package app.core;

/**
 * Standard request listener interface with optional methods.
 */
public interface ListenerDefaults extends ImageRequest.Listener {

    /**
     * The default request listener implementation.
     */
    ListenerDefaults EMPTY = new ListenerDefaults() {};

    /**
     * Every callback defaults to a no-op, so implementers override only what they need and EMPTY
     * ignores everything.
     */
    @Override
    default void onStart() {}

    @Override
    default void onCancel() {}

    default void onResume() {}

    default void onPause() {}

    /** Convenience holder class for {@link #PLACEHOLDER}. */
    interface PlaceholderHolder {

        HtmlTemplates PLACEHOLDER = new HtmlTemplates();
    }
}
