/*
 * Runnable that asks for the soft keyboard for a view. With focusRequested set and a window insets
 * controller available, it uses the controller and stops; otherwise it calls
 * InputMethodManager.showSoftInput for the view.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class ShowKeyboardRunnable implements Runnable {
    public final View view;
    // When set, the keyboard is shown through the window insets controller.
    public final boolean focusRequested;

    public ShowKeyboardRunnable(View view) {
        this.view = view;
        // The only constructor leaves the flag false, so instances built with it take the
        // InputMethodManager path.
        this.focusRequested = false;
    }

    @Override
    public final void run() {
        boolean useController = this.focusRequested;
        View view = this.view;
        if (useController) {
            WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(view);
            if (controller != null) {
                controller.mImpl.d();
                return;
            }
        }
        Context context = view.getContext();
        Object lock = ContextCompat.a_4;
        ContextCompat.Api23Impl.getSystemService(context, InputMethodManager.class).showSoftInput(view, 1);
    }
}
