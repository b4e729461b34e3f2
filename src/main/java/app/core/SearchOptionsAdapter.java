/*
 * Filters the group's toolbar items into entries on each notifyDataSetChanged and serves them as
 * TextView rows. The same object acts as the list's click listener and runs the clicked entry.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;

/**
 * Lists the visible toolbar options of a search group that are bound to a menu item, with their
 * menu title and icon; a click runs the option.
 */
public final class SearchOptionsAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    public final SearchOptionsController group;
    public final LayoutInflater inflater;
    /**
     * Empty until the first notifyDataSetChanged, so the list shows no rows before that call.
     */
    public final ArrayList<MenuBinder.MenuItemAction> entries = new ArrayList<>();
    public DisplayStyle displayStyle = DisplayStyle.DEFAULT;

    public SearchOptionsAdapter(Context context, SearchOptionsController group) {
        this.group = group;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final void notifyDataSetChanged() {
        entries.clear();
        for (Object item : group.toolbarItems) {
            // Every toolbar item must be a MenuItemAction, or this cast throws ClassCastException.
            MenuBinder.MenuItemAction action = (MenuBinder.MenuItemAction) item;
            // For example, items A (visible, with a menu item), B (hidden) and C (visible, no menu
            // item) leave only A, so getCount returns 1.
            if (action.visible && action.menuItem != null) {
                entries.add(action);
            }
        }
        super.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return entries.size();
    }

    @Override
    public final MenuBinder.MenuItemAction getItem(int position) {
        return entries.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return entries.get(position).itemId;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView, which must be a TextView like the inflated row; the parent is used
        // only for layout params, and the row is not attached to it.
        TextView view = (TextView) (convertView != null ? convertView : inflater.inflate(R.layout.row_search_option, parent, false));
        MenuItem menuItem = getItem(position).menuItem;
        view.setText(menuItem.getTitle());
        // Puts the menu icon on the left, at its intrinsic size.
        view.setCompoundDrawablesWithIntrinsicBounds(menuItem.getIcon(), null, null, null);
        return view;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes entries as they stood after the last notifyDataSetChanged.
        getItem(position).run();
    }
}
