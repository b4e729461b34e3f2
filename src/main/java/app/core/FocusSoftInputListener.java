/*
 * Keeps the soft keyboard shown while the watched view of the favorite save dialog has focus, by
 * setting the dialog window's soft input mode to always visible. Losing focus changes nothing.
 */
package app.core;

import android.view.View;
import android.view.WindowManager;

public final class FocusSoftInputListener implements View.OnFocusChangeListener {
    public final FavoriteSaveDialog host;

    public FocusSoftInputListener(FavoriteSaveDialog host) {
        this.host = host;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        FavoriteSaveDialog dialog = host;
        if (hasFocus) {
            dialog.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        } else {
            dialog.getClass();
        }
    }
}
