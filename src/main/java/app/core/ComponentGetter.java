package app.core;

import android.content.Context;

/**
 * Hands out the component of a given type for a context.
 */
public interface ComponentGetter {
    <T> T getComponent(Context context, Class<T> cls);
}
