package app.core;

import android.view.View;

public final class HapticFeedbackHelper {

    public static void performHaptic(View view) {
        // A null view is ignored: no feedback and no error.
        if (view != null) {
            // 1 = VIRTUAL_KEY, 2 = FLAG_IGNORE_GLOBAL_SETTING
            view.performHapticFeedback(1, 2);
            int i = Logger2.level;
        }
    }
}
