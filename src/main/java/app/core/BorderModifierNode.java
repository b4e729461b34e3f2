/*
 * Fills a node's drawing area with a solid color, a brush, or both, shaped by the current shape,
 * and then calls drawScope.X0() on every path. A rectangle shape is painted directly through
 * DrawScope2 helpers. Any other shape is turned into an outline whose kind picks rectangle,
 * rounded-rectangle or path drawing. The outline is cached with the size, layout direction and
 * shape it was built for, and is reused only while all three match. The color and brush steps
 * share one outline, so it is built at most once per draw.
 */
package app.core;

import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.Brush;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.unit.LayoutDirection;

public final class BorderModifierNode extends androidx.compose.ui.Modifier.Node implements EventListener3 {
    /**
     * Fill color; Color2.Unspecified turns the color fill off while the brush may still draw.
     */
    public long color;
    /**
     * Outline from the last non-rectangle draw, written together with size, layoutDirection and
     * lastShape once drawing ends.
     */
    public LoadState cachedOutline;
    public PackedSize size;
    public Brush brush;
    public ColorScheme2 lastShape;
    public ColorScheme2 shape;
    public LayoutDirection layoutDirection;
    /**
     * Opacity used only for the brush; the color fill always passes 1.0f.
     */
    public float alpha;

    @Override
    public final void onEvent(cn1 drawScope) {
        Intrinsics.checkNotNullParameter(drawScope, "<this>");
        // Identity check against the shared rectangle shape, which skips outline creation and
        // caching entirely.
        if (this.shape == Shapes2.RectangleShape) {
            if (!Color2.isSameValue(this.color, Color2.Unspecified)) {
                DrawScope2.drawRect(drawScope, this.color, 0L, 0.0f, null, 126);
            }
            Brush brush = this.brush;
            if (brush != null) {
                DrawScope2.drawPath(drawScope, brush, 0L, 0L, this.alpha, null, 118);
            }
        } else {
            long h = drawScope.h();
            LoadState outline;
            PackedSize size = this.size;
            // Reuse the cached outline while size, layout direction and shape are unchanged
            if (size instanceof PackedSize && h == size.packedValue && drawScope.getLayoutDirection() == this.layoutDirection && Intrinsics.areEqual(this.lastShape, this.shape)) {
                LoadState x = this.cachedOutline;
                // Cannot be null here because size only becomes non-null after cachedOutline is
                // stored beside it; on the first draw size is null, the instanceof test fails and
                // the outline is built instead.
                Intrinsics.checkNotNull(x);
                outline = x;
            } else {
                // The shape builds its outline from the packed size, the layout direction and the
                // draw scope itself.
                outline = this.shape.a(drawScope.h(), drawScope.getLayoutDirection(), drawScope);
            }
            if (!Color2.isSameValue(this.color, Color2.Unspecified)) {
                long color = this.color;
                db3 fill = db3.b;
                Intrinsics.checkNotNullParameter(outline, "outline");
                Intrinsics.checkNotNullParameter(fill, "style");
                if (outline instanceof LoadState.Token) {
                    Rect3 r = ((LoadState.Token) outline).value;
                    drawScope.g0(color, OffsetKt.Offset(r.left, r.top), EmptyArrays.packFloatPair(r.width(), r.height()), 1.0f, fill, null, 3);
                } else if (outline instanceof LoadState.Track) {
                    LoadState.Track track = (LoadState.Track) outline;
                    hi path = track.fallback;
                    if (path != null) {
                        drawScope.A0(path, color, 1.0f, fill, null, 3);
                    } else {
                        r18 roundRect = track.range;
                        // Only roundRect.h feeds the radius, and it is passed for both axes, so
                        // every corner gets the same circular radius.
                        float radius = ep1.b(roundRect.h);
                        float top = roundRect.b;
                        drawScope.T(color, OffsetKt.Offset(roundRect.a, top), EmptyArrays.packFloatPair(roundRect.b(), roundRect.a()), CornerRadiusKt.CornerRadius(radius, radius), fill, 1.0f, null, 3);
                    }
                } else {
                    if (!(outline instanceof LoadState.Session)) {
                        // Any outline kind other than Token, Track or Session is rejected by
                        // throwing jt8.
                        throw new jt8();
                    }
                    drawScope.A0(((LoadState.Session) outline).value, color, 1.0f, fill, null, 3);
                }
            }
            Brush brush2 = this.brush;
            if (brush2 != null) {
                float f = this.alpha;
                db3 fill2 = db3.b;
                Intrinsics.checkNotNullParameter(outline, "outline");
                Intrinsics.checkNotNullParameter(fill2, "style");
                if (outline instanceof LoadState.Token) {
                    Rect3 r2 = ((LoadState.Token) outline).value;
                    drawScope.N(brush2, OffsetKt.Offset(r2.left, r2.top), EmptyArrays.packFloatPair(r2.width(), r2.height()), f, fill2, null, 3);
                } else {
                    if (outline instanceof LoadState.Track) {
                        LoadState.Track track2 = (LoadState.Track) outline;
                        pt6 path2 = track2.fallback;
                        // A Track prefers its fallback path, and the rounded rectangle is drawn
                        // only when that path is null.
                        if (path2 == null) {
                            r18 roundRect2 = track2.range;
                            float radius2 = ep1.b(roundRect2.h);
                            float top2 = roundRect2.b;
                            drawScope.r0(brush2, OffsetKt.Offset(roundRect2.a, top2), EmptyArrays.packFloatPair(roundRect2.b(), roundRect2.a()), CornerRadiusKt.CornerRadius(radius2, radius2), f, fill2, null, 3);
                        } else {
                            drawScope.U0(path2, brush2, f, fill2, null, 3);
                        }
                    } else {
                        if (!(outline instanceof LoadState.Session)) {
                            throw new jt8();
                        }
                        pt6 path3 = ((LoadState.Session) outline).value;
                        drawScope.U0(path3, brush2, f, fill2, null, 3);
                    }
                }
            }
            // The cache is rewritten after every non-rectangle draw, even on a hit, so the stored
            // key always matches the stored outline.
            this.cachedOutline = outline;
            long packed = drawScope.h();
            PackedSize size2 = new PackedSize(packed);
            this.size = size2;
            this.layoutDirection = drawScope.getLayoutDirection();
            this.lastShape = this.shape;
        }
        drawScope.X0();
    }
}
