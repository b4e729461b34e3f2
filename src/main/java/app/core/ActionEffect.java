/*
 * Turns a tile descriptor into a listener callback. If the descriptor is an ImageLoadState,
 * execute reports a load start with that state's drawable. If it is a LoadErrorResult, execute
 * reports a load failure with the descriptor's drawable, and any other descriptor kind is ignored.
 * Factory is a stateless singleton that pairs a listener and a descriptor into a new effect.
 */
package app.core;

public final class ActionEffect implements Effect {
    public final DrawableListener listener;
    public final TileDescriptor descriptor;

    @Override
    public final void execute() {
        if (this.descriptor instanceof ImageLoadState) {
            this.listener.onLoadStarted(((ImageLoadState) this.descriptor).drawable);
        } else if (this.descriptor instanceof LoadErrorResult) {
            this.listener.onLoadFailed(this.descriptor.getDrawable());
        }
    }

    public static final class Factory implements Effect.Factory {
        public static final Factory INSTANCE = new Factory();

        @Override
        public final Effect create(DrawableListener listener, TileDescriptor descriptor) {
            return new ActionEffect(listener, descriptor);
        }

        @Override
        public final int hashCode() {
            // Every Factory is equal to every other, so the hash depends only on the class and
            // stays consistent with equals.
            return Factory.class.hashCode();
        }

        @Override
        public final boolean equals(Object other) {
            return other instanceof Factory;
        }
    }

    public ActionEffect(DrawableListener listener, TileDescriptor descriptor) {
        this.listener = listener;
        this.descriptor = descriptor;
    }

}
