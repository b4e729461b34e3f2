/*
 * Clears a view's render effect by setting it to null, a call available from API level 31.
 */
package app.core;

import android.view.View;

public final class ViewRenderEffects {
    public static void clearRenderEffect(View view) {
        view.setRenderEffect(null);
    }
}
