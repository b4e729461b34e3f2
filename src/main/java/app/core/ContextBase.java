/*
 * Thin subclass that only forwards the Android Context to ContextComponent's constructor.
 */
package app.core;

import android.content.Context;

public class ContextBase extends ContextComponent {
    public ContextBase(Context context) {
        super(context);
    }
}
