/*
 * Shape drawable that can leave a rectangular hole. Its state carries a RectF, and the nested
 * API-18 subclass clips that rectangle out of the canvas before drawing the shape. setRectBounds
 * updates the rectangle in place and invalidates only on a real change. newDrawable on the state
 * always produces the clipping subclass.
 */
package app.core;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class ClipOutDrawable extends BaseShapeDrawable {
    public static final int ZERO = 0;
    public ClipBoundsState state;

    public static final class ClipBoundsState extends BaseShapeDrawable.ShapeState {
        public final RectF bounds;

        public ClipBoundsState(ShapeModel shapeModel, RectF rectF) {
            super(shapeModel);
            this.bounds = rectF;
        }

        public ClipBoundsState(ClipBoundsState clipBoundsState) {
            super(clipBoundsState);
            // The copy shares the source's RectF object, so bounds set after mutate() are also
            // seen through the state it was copied from.
            this.bounds = clipBoundsState.bounds;
        }

        @Override
        public final Drawable newDrawable() {
            ClipOutDrawableApi18 clipOutDrawableApi18 = new ClipOutDrawableApi18(this);
            clipOutDrawableApi18.invalidateSelf();
            return clipOutDrawableApi18;
        }
    }

    @TargetApi(18)
    public static final class ClipOutDrawableApi18 extends ClipOutDrawable {
        public ClipOutDrawableApi18(ClipBoundsState clipBoundsState) {
            super(clipBoundsState);
        }

        @Override
        public final void drawShape(Canvas canvas) {
            // An empty rectangle leaves nothing to cut out, so the shape is drawn without touching
            // the canvas state.
            if (this.state.bounds.isEmpty()) {
                super.drawShape(canvas);
                return;
            }
            // save and restore bracket the clip so it does not carry over into later drawing on
            // the same canvas.
            canvas.save();
            canvas.clipOutRect(this.state.bounds);
            super.drawShape(canvas);
            canvas.restore();
        }
    }

    public ClipOutDrawable(ClipBoundsState clipBoundsState) {
        super(clipBoundsState);
        this.state = clipBoundsState;
    }

    @Override
    public final Drawable mutate() {
        this.state = new ClipBoundsState(this.state);
        return this;
    }

    public final void setRectBounds(float f, float f2, float f3, float f4) {
        RectF rectF = this.state.bounds;
        // Equal bounds return early and skip a needless invalidateSelf redraw.
        if (f == rectF.left && f2 == rectF.top && f3 == rectF.right && f4 == rectF.bottom) {
            return;
        }
        rectF.set(f, f2, f3, f4);
        invalidateSelf();
    }
}
