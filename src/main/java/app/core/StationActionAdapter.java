/*
 * ListView adapter over a list of action items, with two view types so that recycled rows of one
 * kind are never given to the other. Title rows are disabled and show only text; action rows show
 * text with the item's icon at the start. getView reuses the passed row when there is one, fills
 * its label and tags the row with the item.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.List;

/**
 * Rows of a station's action list: type 0 is the title row, the others are actions with an icon.
 * Each row carries its ActionItem as tag.
 */
public final class StationActionAdapter extends BaseAdapter {
    public final Context context;
    public final List<ActionItem> items;

    public StationActionAdapter(Context context, List<ActionItem> items) {
        this.context = context;
        this.items = items;
    }

    public static final class ActionItem {
        public final String text;
        public final int iconRes;
        public final int type;
        /**
         * payload is mutable and is not read by the adapter itself.
         */
        public Object payload;

        public ActionItem(String text, int iconRes, int type) {
            this.text = text;
            this.iconRes = iconRes;
            this.type = type;
        }
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Positions serve as ids, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public final int getViewTypeCount() {
        // This count must cover the two values getItemViewType returns, 0 and 1, because
        // BaseAdapter requires every view type to be below it.
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        // Example: item types 0, 3 and 5 map to view types 0, 1 and 1.
        return items.get(position).type == 0 ? 0 : 1;
    }

    @Override
    public final boolean isEnabled(int position) {
        return items.get(position).type != 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ActionItem item = items.get(position);
        TextView label;
        if (item.type == 0) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.row_group_separator, parent, false);
            }
            label = (TextView) convertView.findViewById(R.id.tv_title);
        } else {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.row_more_item, parent, false);
            }
            label = (TextView) convertView.findViewById(R.id.tv_content);
            // The icon is set on every bind, so a recycled action row never keeps the previous
            // item's icon.
            label.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0);
        }
        label.setText(item.text);
        convertView.setTag(item);
        return convertView;
    }
}
