/*
 * RecyclerView item decoration that puts the same fixed gap, given to the constructor in pixels,
 * below every item in the list.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int bottomSpacing;

    public BottomSpacingDecoration(int i) {
        this.bottomSpacing = i;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The base call runs first and clears every side to zero, so only the bottom offset ends
        // up set and the others stay zero.
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = this.bottomSpacing;
    }
}
