/*
 * Subclass of ContextBase whose only member forwards the given Context to the parent constructor.
 */
package app.core;

import android.content.Context;

public class ContextAware extends ContextBase {
    public ContextAware(Context context) {
        super(context);
    }
}
