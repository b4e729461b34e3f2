/*
 * Base for popup menus that sends list clicks back to the menu and offers static helpers for
 * measuring item width and checking for icons. Several interface methods are fixed here to return
 * false or 0 or to do nothing. Subclasses handle the rest of the popup setup through the abstract
 * setters.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopup implements ShowableMenu, androidx.appcompat.view.menu.j, AdapterView.OnItemClickListener {
    public Rect epicenterBounds;

    public abstract void addMenu(androidx.appcompat.view.menu.f menu);

    @Override
    public final boolean h(androidx.appcompat.view.menu.h item) {
        return false;
    }

    @Override
    public final boolean n(androidx.appcompat.view.menu.h item) {
        return false;
    }

    @Override
    public final int b() {
        return 0;
    }

    @Override
    public final void i(Context context, androidx.appcompat.view.menu.f menu) {
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // When header or footer views are present, the list wraps its adapter in a
        // HeaderViewListAdapter, so the inner adapter is unwrapped to reach the menu adapter. The
        // clicked item is still taken from the outer adapter, whose positions include the headers.
        ListAdapter listAdapter = (ListAdapter) adapterView.getAdapter();
        androidx.appcompat.view.menu.e menuAdapter;
        if (listAdapter instanceof HeaderViewListAdapter) {
            menuAdapter = (androidx.appcompat.view.menu.e) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter();
        } else {
            menuAdapter = (androidx.appcompat.view.menu.e) listAdapter;
        }
        // The last argument is 4 when this popup is also an instance of menu.b, and 0 otherwise.
        menuAdapter.a.q((MenuItem) listAdapter.getItem(position), this,
                this instanceof androidx.appcompat.view.menu.b ? 4 : 0);
    }

    public abstract void setAnchorView(View view);

    public abstract void setIsShortcut(boolean z);

    public abstract void setGravity(int i);

    public abstract void setHorizontalOffset(int i);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener);

    public abstract void setShowTitle(boolean z);

    public abstract void setVerticalOffset(int i);

    /**
     * Measures the items of the adapter and returns the widest one, capped at {@code maxAllowedWidth}.
     */
    public static int measureItemWidth(androidx.appcompat.view.menu.e adapter, Context context, int maxAllowedWidth) {
        // Both specs use size 0 and mode 0, the unspecified mode, so each item reports its natural
        // width.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int count = adapter.getCount();
        int maxWidth = 0;
        int itemType = 0;
        FrameLayout parent = null;
        View itemView = null;
        int position = 0;
        while (position < count) {
            int positionType = adapter.getItemViewType(position);
            // A recycled view is reused only while consecutive items share a view type, so getView
            // never receives a view of another type.
            if (positionType != itemType) {
                itemView = null;
                itemType = positionType;
            }
            if (parent == null) {
                parent = new FrameLayout(context);
            }
            itemView = adapter.getView(position, itemView, parent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            int itemWidth = itemView.getMeasuredWidth();
            // Stops at the first item that reaches the cap. With widths 120 and 300 and a cap of
            // 250, the result is 250 and later items are not measured. An empty adapter returns 0.
            if (itemWidth >= maxAllowedWidth) {
                return maxAllowedWidth;
            }
            if (itemWidth > maxWidth) {
                maxWidth = itemWidth;
            }
            position++;
        }
        return maxWidth;
    }

    /**
     * Returns true at the first item that is both visible and has an icon; hidden items with icons
     * don't count.
     */
    public static boolean hasVisibleItemsWithIcon(androidx.appcompat.view.menu.f menu) {
        int size = menu.f.size();
        for (int i = 0; i < size; i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }
        return false;
    }
}
