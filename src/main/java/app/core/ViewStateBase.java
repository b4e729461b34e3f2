package app.core;

/**
 * Subclasses must supply both the actions and the state holder.
 */
public abstract class ViewStateBase extends j0 {
    public abstract ViewActions getActions();

    public abstract ByteArrayWrapper getStateHolder();
}
