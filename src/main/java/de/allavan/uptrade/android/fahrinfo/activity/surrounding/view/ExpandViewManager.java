/*
 * Picks a view for the selected item and shows it in an ExpandViewHost. selectHandler walks the
 * handlers in the order they were added and uses the first one whose canHandle accepts the item.
 * setActiveView releases the previous provider when it changes and places the provider's view, or
 * nothing, in the host. host must be set before selecting, because setActiveView uses it.
 */
package de.allavan.uptrade.android.fahrinfo.activity.surrounding.view;

import android.view.View;
import android.view.ViewGroup;

import app.core.ExpandViewHandler;
import app.core.ViewProvider;

import java.util.ArrayList;

public class ExpandViewManager<T>
{

    /**
     * Raw list: entries are added as ExpandViewHandler and read back as ViewProvider.
     */
    public final ArrayList handlers   = new ArrayList<>();
    public ViewProvider<T> viewProvider;
    public T selectedItem;
    public ExpandViewHost host;

    public void refresh()
    {
        throw null;
    }

    public interface ExpandViewHost
    {

        void setSubTitle(String title);

        void setTitle(String title);

        void setClientView(View view);

        void setExpandViewManager(ExpandViewManager<?> manager);

        ViewGroup getContainer();
    }

    @SuppressWarnings("unchecked")
    public final void addHandler(ExpandViewHandler handler)
    {
        handlers.add(handler);
        // The handler keeps a back reference to this manager.
        handler.manager = this;
    }

    @SuppressWarnings("unchecked")
    public final boolean selectHandler(T item)
    {
        for(Object entry : handlers)
        {
            final ViewProvider<T> handler = (ViewProvider<T>) entry;
            if (handler.canHandle(item))
            {
                setActiveView(handler, item);
                return true;
            }
        }
        // With no matching handler the client view is cleared and false is returned.
        setActiveView(null, item);
        return false;
    }

    public void attachHost(ExpandViewHost host)
    {
        throw null;
    }

    public final void setActiveView(ViewProvider<T> viewProvider, T item)
    {
        // Re-selecting the same provider keeps it alive.
        if (this.viewProvider!=null && this.viewProvider!=viewProvider) this.viewProvider.release();
        this.viewProvider = viewProvider;
        selectedItem = item;
        if (viewProvider!=null)
        {
            final View view = viewProvider.createView(host.getContainer(), item);
            host.setClientView(view);
        }
        else
        {
            host.setClientView(null);
        }
        attachHost(host);
    }
}
