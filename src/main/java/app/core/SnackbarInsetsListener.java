/*
 * Keeps a snackbar clear of the system bars: on each insets dispatch it stores the bottom, left
 * and right system window insets as extra margins on the bar, asks the bar to update its margins,
 * and returns the insets unchanged for further handling.
 */
package app.core;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import androidx.core.view.WindowInsetsCompat;

public final class SnackbarInsetsListener implements WindowInsetsListener {

    public final BaseTransientBottomBar snackbar;

    public SnackbarInsetsListener(BaseTransientBottomBar baseTransientBottomBar) {
        this.snackbar = baseTransientBottomBar;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int bottomInset = windowInsetsCompat.getSystemWindowInsetBottom();
        BaseTransientBottomBar bar = this.snackbar;
        bar.extraBottomMarginWindowInset = bottomInset;
        bar.extraLeftMarginWindowInset = windowInsetsCompat.getSystemWindowInsetLeft();
        bar.extraRightMarginWindowInset = windowInsetsCompat.getSystemWindowInsetRight();
        bar.updateMargins();
        return windowInsetsCompat;
    }
}
