/*
 * Holds one Android Context reference, set once in the constructor and never reassigned.
 */
package app.core;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
