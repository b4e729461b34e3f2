/*
 * Draws paths, circles, rectangles, rounded rectangles, arcs, images and lines onto the canvas
 * held in its DrawParams, and configures one of two lazily created cached paints for each call.
 * Most draw methods pick a paint through obtainPaint, then fill in solid-color settings via
 * drawPainterAt$configurePaint or brush and image settings via configureBrushPaint. Each method
 * then issues one call on drawParams.canvas. The paints are shared state: each property is written
 * only when it differs from the current value, so anything a call does not set carries over from
 * earlier draws. The constructor starts with the default density, left-to-right layout, a no-op
 * canvas and zero size.
 */
package app.core;

import com.google.android.material.shape.ShapePath;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.NoWhenBranchMatchedException;

public final class CanvasDrawScope implements DrawScope2 {

    /**
     * Mutable state shared with drawContext, whose seek rewrites the size in place.
     */
    public final DrawParams drawParams;
    public final CanvasDrawContext drawContext;
    /**
     * Cached paint that obtainPaint returns for FillStyle; created on first use with setStyle(0).
     */
    public PlatformPaint stroke;
    /**
     * Cached paint created with setStyle(1); obtainPaint returns it for StrokeStyle and
     * drawLineStyled reuses it, so stroke settings from either path stay on it.
     */
    public PlatformPaint fill;

    public CanvasDrawScope() {
        final DensityImpl density = CoroutineUtils.defaultDensity;
        final NoOpCanvas canvas = new NoOpCanvas();
        final DrawParams drawParams = new DrawParams();
        drawParams.density = density;
        drawParams.layoutDirection = LayoutDirection.Ltr;
        drawParams.canvas = canvas;
        // Size starts at zero until the draw context's seek stores another value.
        drawParams.size = PackedSize.Zero;
        this.drawParams = drawParams;
        // The context reads and writes drawParams through this scope, so it is created only after
        // drawParams is assigned.
        drawContext = new CanvasDrawContext(this);
    }

    /**
     * Prepares a solid-color paint. Alpha is folded into the color's own alpha, any shader is
     * cleared, and the color filter, blend mode and filter quality 1 are written only when they
     * differ. Example: a color with alpha 0.8 drawn with alpha 0.5 gives a paint color with alpha
     * 0.4.
     */
    public static ShaderPaint drawPainterAt$configurePaint(CanvasDrawScope scope, long color, DrawingStyle style, float alpha, ColorFilterSpec colorFilter, int blendMode) {
        ShaderPaint paint = scope.obtainPaint(style);
        if (alpha != 1.0f) {
            color = Color2.copy(color, Color2.getAlpha(color) * alpha);
        }
        // The cast holds because obtainPaint only ever returns one of the two cached PlatformPaint
        // fields.
        PlatformPaint platformPaint = (PlatformPaint) paint;
        if (!Color2.isSameValue(platformPaint.getColor(), color)) {
            platformPaint.setColor(color);
        }
        // The cached paint may still carry a shader from an earlier brush draw; clearing it lets
        // the solid color apply.
        if (platformPaint.shader != null) {
            platformPaint.setShader(null);
        }
        if (!Intrinsics.areEqual(platformPaint.colorFilter, colorFilter)) {
            platformPaint.setColorFilter(colorFilter);
        }
        if (!BlendModeValue.isSameValue(platformPaint.blendMode, blendMode)) {
            platformPaint.setBlendMode(blendMode);
        }
        if (!FloatPacker.valuesEqual(platformPaint.getFilterQuality(), 1)) {
            platformPaint.setFilterQuality(1);
        }
        return paint;
    }

    @Override
    public final void drawPainterAt(ShapePath path, long color, float alpha, DrawingStyle style, ColorFilterSpec colorFilter, int blendMode) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(style, "style");
        // Style chooses between the fill and stroke paint, so the same path can be filled or
        // outlined.
        drawParams.canvas.drawPath(path, drawPainterAt$configurePaint(this, color, style, alpha, colorFilter, blendMode));
    }

    @Override
    public final void drawPainterStyled(ShapePath path, BrushSpec brush, float alpha, DrawingStyle style, ColorFilterSpec colorFilter, int blendMode) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(brush, "brush");
        Intrinsics.checkNotNullParameter(style, "style");
        // Brush paths use filter quality 1, and the brush sets up the paint for the current draw
        // size.
        drawParams.canvas.drawPath(path, configureBrushPaint(brush, style, alpha, colorFilter, blendMode, 1));
    }

    @Override
    public final void drawCircleCore(long color, float radius, long center, float alpha, DrawingStyle style, ColorFilterSpec colorFilter, int blendMode) {
        Intrinsics.checkNotNullParameter(style, "style");
        drawParams.canvas.drawCircle(radius, center, drawPainterAt$configurePaint(this, color, style, alpha, colorFilter, blendMode));
    }

    @Override
    public final void drawRectCore(long color, long topLeft, long size, float alpha, DrawingStyle style, ColorFilterSpec colorFilter, int blendMode) {
        Intrinsics.checkNotNullParameter(style, "style");
        // Turns topLeft plus size into left, top, right and bottom: topLeft (10, 20) with size 30
        // by 40 spans from 10,20 to 40,60.
        drawParams.canvas.drawRect(Offset.getX(topLeft), Offset.getY(topLeft), Offset.getX(topLeft) + PackedSize.getWidth(size), Offset.getY(topLeft) + PackedSize.getHeight(size), drawPainterAt$configurePaint(this, color, style, alpha, colorFilter, blendMode));
    }

    @Override
    public final void drawPathCore(BrushSpec brush, long topLeft, long size, float alpha, DrawingStyle style, ColorFilterSpec colorFilter, int blendMode) {
        Intrinsics.checkNotNullParameter(brush, "brush");
        Intrinsics.checkNotNullParameter(style, "style");
        // Uses the same rectangle bounds as drawRectCore, painted with a brush instead of a solid
        // color.
        drawParams.canvas.drawRect(Offset.getX(topLeft), Offset.getY(topLeft), Offset.getX(topLeft) + PackedSize.getWidth(size), Offset.getY(topLeft) + PackedSize.getHeight(size), configureBrushPaint(brush, style, alpha, colorFilter, blendMode, 1));
    }

    @Override
    public final void drawImage(RasterImage image, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, DrawingStyle style, ColorFilterSpec colorFilter, int blendMode, int filterQuality) {
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(style, "style");
        // Images pass a null brush, so configureBrushPaint writes alpha straight to the paint and
        // uses the caller's filterQuality instead of 1.
        drawParams.canvas.drawImageRect(image, srcOffset, srcSize, dstOffset, dstSize, configureBrushPaint(null, style, alpha, colorFilter, blendMode, filterQuality));
    }

    @Override
    public final void drawImageCore(BrushSpec brush, long topLeft, long size, long cornerRadius, float alpha, DrawingStyle style, ColorFilterSpec colorFilter, int blendMode) {
        Intrinsics.checkNotNullParameter(brush, "brush");
        Intrinsics.checkNotNullParameter(style, "style");
        // The packed cornerRadius supplies the horizontal radius from its x part and the vertical
        // radius from its y part.
        drawParams.canvas.drawRoundRect(Offset.getX(topLeft), Offset.getY(topLeft), Offset.getX(topLeft) + PackedSize.getWidth(size), Offset.getY(topLeft) + PackedSize.getHeight(size), CornerRadii.getX(cornerRadius), CornerRadii.getY(cornerRadius), configureBrushPaint(brush, style, alpha, colorFilter, blendMode, 1));
    }

    @Override
    public final void drawOval(long color, float startAngle, float sweepAngle, long topLeft, long size, float alpha, DrawingStyle style, ColorFilterSpec colorFilter, int blendMode) {
        Intrinsics.checkNotNullParameter(style, "style");
        // Draws an arc inside the oval bounded by topLeft and size, starting at startAngle and
        // covering sweepAngle.
        drawParams.canvas.drawArc(Offset.getX(topLeft), Offset.getY(topLeft), Offset.getX(topLeft) + PackedSize.getWidth(size), Offset.getY(topLeft) + PackedSize.getHeight(size), startAngle, sweepAngle, drawPainterAt$configurePaint(this, color, style, alpha, colorFilter, blendMode));
    }

    /**
     * Draws a solid-color rounded rectangle, with x and y radii taken from cornerRadius. style is
     * not null-checked here; a null style reaches obtainPaint and throws NoWhenBranchMatchedException.
     */
    @Override
    public final void drawArc(long color, long topLeft, long size, long cornerRadius, DrawingStyle style, float alpha, ColorFilterSpec colorFilter, int blendMode) {
        drawParams.canvas.drawRoundRect(Offset.getX(topLeft), Offset.getY(topLeft), Offset.getX(topLeft) + PackedSize.getWidth(size), Offset.getY(topLeft) + PackedSize.getHeight(size), CornerRadii.getX(cornerRadius), CornerRadii.getY(cornerRadius), drawPainterAt$configurePaint(this, color, style, alpha, colorFilter, blendMode));
    }

    @Override
    public final void drawLineStyled(long color, long start, long end, float strokeWidth, int cap, AppContext pathEffect, float alpha, ColorFilterSpec colorFilter, int blendMode) {
        DrawingCanvas canvas = drawParams.canvas;
        // Lines bypass obtainPaint and always use the paint in the fill field, creating it with
        // setStyle(1) if it is missing.
        PlatformPaint paint = this.fill;
        if (paint == null) {
            paint = PaintFactory.create();
            paint.setStyle(1);
            this.fill = paint;
        }
        if (alpha != 1.0f) {
            color = Color2.copy(color, Color2.getAlpha(color) * alpha);
        }
        if (!Color2.isSameValue(paint.getColor(), color)) {
            paint.setColor(color);
        }
        if (paint.shader != null) {
            paint.setShader(null);
        }
        if (!Intrinsics.areEqual(paint.colorFilter, colorFilter)) {
            paint.setColorFilter(colorFilter);
        }
        if (!BlendModeValue.isSameValue(paint.blendMode, blendMode)) {
            paint.setBlendMode(blendMode);
        }
        if (paint.getStrokeWidth() != strokeWidth) {
            paint.setStrokeWidth(strokeWidth);
        }
        // Lines always reset the miter to 4 and the join to 0, replacing whatever a StrokeStyle
        // left on the shared paint.
        if (paint.getStrokeMiter() != 4.0f) {
            paint.setStrokeMiter(4.0f);
        }
        if (!StrokeCap.valuesEqual(paint.getStrokeCap(), cap)) {
            paint.setStrokeCap(cap);
        }
        if (!StrokeJoin.isSameValue(paint.getStrokeJoin(), 0)) {
            paint.setStrokeJoin(0);
        }
        // getClass() serves only as a null check on the paint.
        paint.getClass();
        // A null pathEffect leaves whatever path effect the shared paint already holds.
        if (!Intrinsics.areEqual(null, pathEffect)) {
            paint.setPathEffect(pathEffect);
        }
        if (!FloatPacker.valuesEqual(paint.getFilterQuality(), 1)) {
            paint.setFilterQuality(1);
        }
        canvas.drawLine(start, end, paint);
    }

    @Override
    public final float getDensity() {
        return drawParams.density.getDensity();
    }

    @Override
    public final float getFontScale() {
        return drawParams.density.getFontScale();
    }

    @Override
    public final CanvasDrawContext getDrawContext() {
        return drawContext;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return drawParams.layoutDirection;
    }

    /**
     * With a brush, the brush applies alpha and sets up the paint for the current draw size;
     * without one, alpha is written to the paint only when it differs. The color filter, blend
     * mode and filter quality follow the same compare-then-set pattern.
     */
    public final ShaderPaint configureBrushPaint(BrushSpec brush, DrawingStyle style, float alpha, ColorFilterSpec colorFilter, int blendMode, int filterQuality) {
        ShaderPaint paint = obtainPaint(style);
        if (brush != null) {
            brush.applyTo(alpha, getSize(), paint);
        } else if (paint.getAlpha() != alpha) {
            paint.setAlpha(alpha);
        }
        if (!Intrinsics.areEqual(paint.getColorFilter(), colorFilter)) {
            paint.setColorFilter(colorFilter);
        }
        if (!BlendModeValue.isSameValue(paint.getBlendMode(), blendMode)) {
            paint.setBlendMode(blendMode);
        }
        if (!FloatPacker.valuesEqual(paint.getFilterQuality(), filterQuality)) {
            paint.setFilterQuality(filterQuality);
        }
        return paint;
    }

    /**
     * Returns one of two cached paints, so its state carries over between calls. Any style other
     * than FillStyle or StrokeStyle, including null, throws NoWhenBranchMatchedException.
     */
    public final ShaderPaint obtainPaint(DrawingStyle style) {
        PlatformPaint paint;
        // FillStyle is matched by equality with its singleton INSTANCE; any StrokeStyle instance
        // is matched by type.
        if (Intrinsics.areEqual(style, FillStyle.INSTANCE)) {
            PlatformPaint strokePaint = this.stroke;
            if (strokePaint == null) {
                strokePaint = PaintFactory.create();
                strokePaint.setStyle(0);
                this.stroke = strokePaint;
            }
            paint = strokePaint;
        } else {
            if (!(style instanceof StrokeStyle)) {
                throw new NoWhenBranchMatchedException();
            }
            PlatformPaint fillPaint = this.fill;
            if (fillPaint == null) {
                fillPaint = PaintFactory.create();
                fillPaint.setStyle(1);
                this.fill = fillPaint;
            }
            paint = fillPaint;
            // Width, cap, miter and join are copied from the StrokeStyle only where they differ
            // from the cached paint.
            float width = paint.getStrokeWidth();
            StrokeStyle strokeStyle = (StrokeStyle) style;
            float styleWidth = strokeStyle.width;
            if (width != styleWidth) {
                paint.setStrokeWidth(styleWidth);
            }
            if (!StrokeCap.valuesEqual(paint.getStrokeCap(), strokeStyle.cap)) {
                paint.setStrokeCap(strokeStyle.cap);
            }
            if (paint.getStrokeMiter() != strokeStyle.miter) {
                paint.setStrokeMiter(strokeStyle.miter);
            }
            if (!StrokeJoin.isSameValue(paint.getStrokeJoin(), strokeStyle.join)) {
                paint.setStrokeJoin(strokeStyle.join);
            }
            paint.getClass();
            strokeStyle.getClass();
            if (!Intrinsics.areEqual(null, null)) {
                paint.setPathEffect(null);
            }
        }
        return paint;
    }

    /**
     * Mutable holder of the scope's density, layout direction, target canvas and packed size.
     * Equality compares all four fields, with size compared as a packed value.
     */
    public static final class DrawParams {

        public DensityScope density;
        public LayoutDirection layoutDirection;
        public DrawingCanvas canvas;
        public long size;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DrawParams)) {
                return false;
            }
            DrawParams other = (DrawParams) obj;
            if (!Intrinsics.areEqual(density, other.density) || layoutDirection != other.layoutDirection || !Intrinsics.areEqual(canvas, other.canvas)) {
                return false;
            }
            long packedSize = size;
            long otherPackedSize = other.size;
            return PackedSize.isSameValue(packedSize, otherPackedSize);
        }

        @Override
        public final int hashCode() {
            // Combines the density, layout direction, canvas and size hashes with multiplier 31.
            // Every field is dereferenced, so a null density, direction or canvas throws
            // NullPointerException.
            int hash = (layoutDirection.hashCode() + (density.hashCode() * 31)) * 31;
            int canvasHash = (canvas.hashCode() + hash) * 31;
            long packedSize = size;
            int minDim = PackedSize.MIN_DIM;
            return Long.hashCode(packedSize) + canvasHash;
        }

        @Override
        public final String toString() {
            // Size is rendered through PackedSize.packedToString rather than as the raw long.
            String sizeText = PackedSize.packedToString(size);
            return "DrawParams(density=" + density + ", layoutDirection=" + layoutDirection + ", canvas=" + canvas + ", size=" + sizeText + ")";
        }
    }
}
