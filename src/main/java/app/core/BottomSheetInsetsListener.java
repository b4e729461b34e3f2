/*
 * Applies dispatched window insets to a bottom sheet's view and its BottomSheetBehavior. It reads
 * the inset types for masks 7 and 32 and stores the top inset on the behavior. Depending on the
 * behavior's flags, it recomputes bottom, left and right padding from the relative padding plus
 * insets, and it sets margins to match the insets. Layout params are reassigned only when a margin
 * changed. It calls P() when bottom padding or expansion applied, and returns the same insets
 * object.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetInsetsListener implements InsetsHelper.InsetsListener {
    public final boolean expandOnInsets;
    public final BottomSheetBehavior<?> sheetBehavior;

    public BottomSheetInsetsListener(BottomSheetBehavior bottomSheetBehavior, boolean z) {
        this.sheetBehavior = bottomSheetBehavior;
        this.expandOnInsets = z;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, InsetsHelper.RelativePadding relativePadding) {
        WindowInsetsCompat.Impl impl = windowInsetsCompat.impl;
        InsetsValue insets = impl.getInsets(7);
        InsetsValue insets2 = impl.getInsets(32);
        BottomSheetBehavior<?> bottomSheetBehavior = this.sheetBehavior;
        boolean expand = this.expandOnInsets;
        bottomSheetBehavior.w = insets.top;
        boolean rtl = InsetsHelper.isRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if (bottomSheetBehavior.o) {
            // The system window bottom inset is stored in v and added to the relative bottom
            // padding; for example, an inset of 48 and a relative padding of 16 give a
            // paddingBottom of 64.
            paddingBottom = (bottomSheetBehavior.v = windowInsetsCompat.getSystemWindowInsetBottom()) + relativePadding.bottom;
        }
        int end = relativePadding.end;
        int start = relativePadding.start;
        if (bottomSheetBehavior.p) {
            // Relative padding is start/end, so in right-to-left layout the end value sits on the
            // left; the left inset is added to it, for example start 8 and inset 0 in LTR give 8.
            paddingLeft = (rtl ? end : start) + insets.left;
        }
        if (bottomSheetBehavior.q) {
            paddingRight = (rtl ? start : end) + insets.right;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Tracked so that setLayoutParams, which requests a new layout, runs only when some margin
        // actually differs from its inset.
        boolean layoutChanged = false;
        if (bottomSheetBehavior.s && marginLayoutParams.leftMargin != insets.left) {
            marginLayoutParams.leftMargin = insets.left;
            layoutChanged = true;
        }
        if (bottomSheetBehavior.t && marginLayoutParams.rightMargin != insets.right) {
            marginLayoutParams.rightMargin = insets.right;
            layoutChanged = true;
        }
        if (bottomSheetBehavior.u && marginLayoutParams.topMargin != insets.top) {
            marginLayoutParams.topMargin = insets.top;
            layoutChanged = true;
        }
        if (layoutChanged) {
            view.setLayoutParams(marginLayoutParams);
        }
        // Top padding is kept as is; each side keeps its current padding unless a flag above
        // replaced it.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (expand) {
            bottomSheetBehavior.m = insets2.bottom;
        }
        if (bottomSheetBehavior.o || expand) {
            bottomSheetBehavior.P();
        }
        return windowInsetsCompat;
    }
}
