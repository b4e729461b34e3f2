package app.core;

import android.content.Context;
import androidx.navigation.NavController;

/**
 * Adds nothing to NavController; it only forwards the context to the superclass constructor.
 */
public final class ContextBoundView extends NavController {
    public ContextBoundView(Context context) {
        super(context);
    }
}
