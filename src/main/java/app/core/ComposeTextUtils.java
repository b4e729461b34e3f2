package app.core;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class ComposeTextUtils {
    /**
     * The text resolved against the composition's context, without its spans.
     */
    public static final String toPlainText(Spannable2 text, Composer composer) {
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        return text.getDisplayText(context).toString();
    }
}
