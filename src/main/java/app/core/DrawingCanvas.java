/*
 * Declares the drawing operations a canvas implementation supplies: shapes, paths, images,
 * clipping, save and restore, and transforms. The default methods unpack a Rect3 into its four
 * edge floats and pass them to the float versions, so an implementation only writes those.
 */
package app.core;

public interface DrawingCanvas {

    void moveTo(float x, float y);

    void drawLine(long start, long end, ShaderPaint paint);

    void drawRect(float left, float top, float right, float bottom, ShaderPaint paint);

    /**
     * This compiles only because PaintSettings is usable where drawRect expects a ShaderPaint. The
     * rect's left, top, right and bottom go through unchanged.
     */
    default void drawRectangle(Rect3 rect, PaintSettings paint) {
        drawRect(rect.left, rect.top, rect.right, rect.bottom, paint);
    }

    void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, ShaderPaint paint);

    void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, ShaderPaint paint);

    void drawCircle(float radius, long offset, ShaderPaint paint);

    void drawOval(Rect3 rect, ShaderPaint paint);

    void drawPath(CanvasPath path, ShaderPaint paint);

    void translate(float dx, float dy);

    void flush();

    void save();

    void reset();

    void transform(float[] matrix);

    void drawImageRect(BufferState image, long srcOffset, long srcSize, long dstOffset, long dstSize, ShaderPaint paint);

    void clipRect(float left, float top, float right, float bottom, int operation);

    /**
     * The operation code is handed through unchanged, so it means whatever clipRect makes of it.
     */
    default void clipRectByRect(Rect3 rect, int operation) {
        clipRect(rect.left, rect.top, rect.right, rect.bottom, operation);
    }

    void clipPath(CanvasPath path, int operation);

    /**
     * A static helper that clips the receiver to the path with operation code 1. What that code
     * does is decided by the implementation of clipPath.
     */
    static void clipPathIntersect(DrawingCanvas receiver, CanvasPath path) {
        receiver.clipPath(path, 1);
    }

    void restore();
}
