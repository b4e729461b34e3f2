/*
 * Wraps a LayoutHolder, kept in source, as a ButtonBinding.
 */
package app.core;

public final class ModelHolder implements ButtonBinding {
    public final LayoutHolder source;

    public ModelHolder(LayoutHolder source) {
        this.source = source;
    }
}
