/*
 * Thin view subclass that only forwards a Context to ViewBase.
 */
package app.core;

import android.content.Context;

public class ContextBaseView extends ViewBase {
    public ContextBaseView(Context context0) {
        super(context0);
    }
}
