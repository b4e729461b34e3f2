/*
 * Adds the top window inset to a view's height and top padding each time insets are applied, and
 * returns the insets unconsumed.
 */
package app.core;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsPadder implements OnApplyWindowInsetsListener {
    public final View target;
    public final int paddingTop;
    public final int extraHeight;

    public WindowInsetsPadder(int extraHeight, View view, int paddingTop) {
        this.extraHeight = extraHeight;
        this.target = view;
        this.paddingTop = paddingTop;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Mask 7 combines status bars, navigation bars and caption bar; only their top edge is
        // used.
        int i = windowInsetsCompat.getInsets(7).top;
        // A negative extraHeight leaves the height alone. Both values are rebuilt from the stored
        // bases each time, so repeated dispatches do not add up: extraHeight 56 with an inset of
        // 24 gives a height of 80.
        if (this.extraHeight >= 0) {
            this.target.getLayoutParams().height = this.extraHeight + i;
            this.target.setLayoutParams(this.target.getLayoutParams());
        }
        this.target.setPadding(this.target.getPaddingLeft(), this.paddingTop + i, this.target.getPaddingRight(), this.target.getPaddingBottom());
        return windowInsetsCompat;
    }
}
