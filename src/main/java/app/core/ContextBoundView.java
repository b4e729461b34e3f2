package app.core;

import android.content.Context;

/**
 * Adds nothing to j46; it only forwards the context to the superclass constructor.
 */
public final class ContextBoundView extends j46 {
    public ContextBoundView(Context context) {
        super(context);
    }
}
