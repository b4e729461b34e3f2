/*
 * Exposes the canvas and packed size stored in a CanvasDrawScope's DrawParams through the
 * TimedSource interface: seek writes the size in place and getPosition reads it back, while the
 * CanvasDrawer it creates is handed this context.
 */
package app.core;

public final class CanvasDrawContext implements TimedSource {
    public final CanvasDrawScope scope;
    public final CanvasDrawer drawer;

    public CanvasDrawContext(CanvasDrawScope canvasDrawScope) {
        this.scope = canvasDrawScope;
        this.drawer = new CanvasDrawer(this);
    }

    @Override
    public final void seek(long size) {
        scope.drawParams.size = size;
    }

    @Override
    public final DrawingCanvas getSource() {
        return scope.drawParams.canvas;
    }

    @Override
    public final long getPosition() {
        return scope.drawParams.size;
    }
}
