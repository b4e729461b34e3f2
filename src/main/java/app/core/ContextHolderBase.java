/*
 * Abstract base that keeps the Context it was constructed with for its subclasses.
 */
package app.core;

import android.content.Context;

public abstract class ContextHolderBase implements MenuNavigator {
    public final Context context;

    public ContextHolderBase(Context context) {
        this.context = context;
    }
}
