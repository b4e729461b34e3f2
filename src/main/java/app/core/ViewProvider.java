package app.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the detail view for the items it can show; ExpandViewManager asks its handlers in turn.
 */
public interface ViewProvider<T> {
    boolean canHandle(T item);

    /**
     * The view for item inside parent; null shows nothing.
     */
    View createView(ViewGroup parent, T item);

    /**
     * The height the drawer needs to show the view made last.
     */
    int getMinHeight();

    /**
     * The view made last is no longer shown.
     */
    void release();
}
