package app.core;

import de.allavan.uptrade.android.fahrinfo.activity.surrounding.view.ExpandViewManager;

/**
 * A ViewProvider registered with an ExpandViewManager, which sets itself as manager.
 */
public abstract class ExpandViewHandler<T> implements ViewProvider<T> {
    public ExpandViewManager<T> manager;
}
