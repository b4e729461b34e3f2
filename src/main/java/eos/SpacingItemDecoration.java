/*
 * Gives each RecyclerView item equal left and right insets of half SPACING_DP, so neighbouring
 * items sit SPACING_DP apart.
 */
package eos;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public static final int SPACING_DP = 8;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Rounds to pixels before halving: at density 2.625, 8 dp is 21 px, and integer division
        // gives 10 px per side.
        int half = Math.round(SPACING_DP * view.getResources().getDisplayMetrics().density) / 2;
        outRect.left = half;
        outRect.right = half;
    }
}
