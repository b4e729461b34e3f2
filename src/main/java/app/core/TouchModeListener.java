/*
 * Forwards touch-mode changes of an AndroidComposeView into a state holder: each change stores a
 * new InputModeValue in holder.state.
 */
package app.core;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;
import kotlin.jvm.internal.Intrinsics;

public final class TouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
    public final AndroidComposeView view;

    @Override
    public final void onTouchModeChanged(boolean isInTouchMode) {
        Class<?> viewClass = AndroidComposeView.F0;
        AndroidComposeView composeView = this.view;
        Intrinsics.checkNotNullParameter(composeView, "this$0");
        // Entering touch mode maps to 1 and leaving it maps to 2.
        int mode = isInTouchMode ? 1 : 2;
        ZoneStateHolder holder = composeView.q0;
        holder.getClass();
        // A new value object is created on every change rather than reusing one.
        InputModeValue inputMode = new InputModeValue(mode);
        holder.state.setValue(inputMode);
    }

    public TouchModeListener(AndroidComposeView view) {
        this.view = view;
    }
}
