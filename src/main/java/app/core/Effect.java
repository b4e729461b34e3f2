package app.core;

/**
 * Hands the outcome of an image load to its target once the load is done.
 */
public interface Effect {
    void execute();

    interface Factory {
        Effect create(DrawableListener listener, TileDescriptor descriptor);
    }
}
