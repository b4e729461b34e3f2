/*
 * Forwards drawing requests to the canvas that the wrapped TimedSource returns from getSource():
 * clipping to a path or rectangle, translating, scaling about a pivot, and insetting. Each call
 * looks up the canvas again through getSource() when it runs. drawInset is the only call that also
 * changes the source's stored size, through seek, before it moves the canvas origin.
 */
package app.core;

public final class CanvasDrawer {
    public final TimedSource canvas;

    public CanvasDrawer(TimedSource canvas) {
        this.canvas = canvas;
    }

    public final void drawImage(ClipPath image, int sourceDensity) {
        this.canvas.getSource().clipPath(image, sourceDensity);
    }

    public final void drawRect(float left, float top, float right, float bottom, int $dirty) {
        this.canvas.getSource().clipRect(left, top, right, bottom, $dirty);
    }

    public final void drawInset(float insetLeft, float insetTop, float insetRight, float insetBottom) {
        TimedSource source = this.canvas;
        DrawingCanvas drawingCanvas = source.getSource();
        // The new size is the current size minus both insets on each axis, packed into one long.
        // For example, width 100 with left inset 10 and right inset 20 gives 70.
        long packed = Container.packFloatPair(PackedSize.getWidth(source.getPosition()) - (insetRight + insetLeft), PackedSize.getHeight(source.getPosition()) - (insetBottom + insetTop));
        // The tests are written as negated ">= 0" checks, so a NaN size is rejected as well as a
        // negative one. Insets larger than the size throw here, before seek or translate run.
        if (!(PackedSize.getWidth(packed) >= 0.0f) || !(PackedSize.getHeight(packed) >= 0.0f)) {
            throw new IllegalArgumentException("Width and height must be greater than or equal to zero".toString());
        }
        // The size is stored first and the origin is shifted second, so a rejected inset leaves
        // both unchanged.
        source.seek(packed);
        drawingCanvas.translate(insetLeft, insetTop);
    }

    public final void scaleAroundPivot(float scaleX, float scaleY, long pivot) {
        DrawingCanvas drawingCanvas = this.canvas.getSource();
        // The canvas is shifted to the pivot, then moveTo is called with the scale factors, then
        // the canvas is shifted back. Keeping this order holds the pivot point in place.
        drawingCanvas.translate(Offset.getX(pivot), Offset.getY(pivot));
        drawingCanvas.moveTo(scaleX, scaleY);
        drawingCanvas.translate(-Offset.getX(pivot), -Offset.getY(pivot));
    }

    public final void translate(float left, float top) {
        this.canvas.getSource().translate(left, top);
    }
}
