/*
 * Abstract base that stores an orientation value and declares the geometry hooks a subclass
 * supplies: sizes, offsets, span data, rect building and adjustment, child layout and drawing. It
 * holds no logic itself, so all behaviour and the meaning of each RectF argument come from the
 * subclass.
 */
package app.core;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutBoundsAdapter {
    public final int orientation;

    public LayoutBoundsAdapter(int orientation) {
        this.orientation = orientation;
    }

    public abstract void computeBounds(RectF outer, RectF view, RectF result);

    public abstract float getItemSize(RecyclerView.LayoutParams params);

    public abstract RectF createRect(float left, float top, float right, float bottom);

    public abstract int getStartOffset();

    public abstract int getEndOffset();

    public abstract int getSpanIndex();

    public abstract int getSpanCount();

    public abstract int getSize();

    public abstract int getTotalCount();

    public abstract void layoutChild(View child, int left, int top);

    public abstract void adjustRect(RectF item, RectF parent, RectF result);

    public abstract void drawItem(float centerX, float centerY, Rect drawableBounds, View child);
}
