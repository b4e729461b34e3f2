/*
 * A context wrapper built with no base context, plus a static check. ensureNotWrapped, given a
 * context that is neither a ContextGuard nor backed by WrappedResources, fetches its resources and
 * reads ResourceSupport.STATE, returning nothing.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;

public final class ContextGuard extends ContextWrapper {

    public static final Object LOCK = new Object();

    protected ContextGuard() {
        super(null);
    }

    public static void ensureNotWrapped(Context context) {
        if (!(context instanceof ContextGuard) && !(context.getResources() instanceof WrappedResources)) {
            context.getResources();
            int state = ResourceSupport.STATE;
        }
    }
}
