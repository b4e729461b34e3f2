/*
 * Adapts a list of Tab items into drawer rows showing an icon and a title, highlighting the row
 * whose tab name equals selectedTitle. Callers change items or selectedTitle directly, and rows
 * pick up the change the next time getView binds them.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.List;

public final class DrawerAdapter extends BaseAdapter {
    public final Context context;
    public final int layoutId;
    public List<Tab> items;
    /**
     * Null means no row is highlighted, since equals against null is false.
     */
    public String selectedTitle = null;

    public DrawerAdapter(Context context, List items) {
        this.context = context;
        this.layoutId = R.layout.row_drawer;
        this.items = items;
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
        // The position doubles as the row id, so an id follows the slot rather than the tab when
        // items change.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Context context = this.context;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }

        ImageView imgIcon = (ImageView) convertView.findViewById(R.id.img_icon);
        TextView tvText = (TextView) convertView.findViewById(R.id.tv_text);

        Tab item = items.get(position);
        String title = item.getTitle(context);
        boolean isSelected = item.tabName.equals(selectedTitle);

        imgIcon.setImageDrawable(item.getIcon(context, isSelected));

        tvText.setText(title != null ? title : item.tabName);

        // Both branches set the background because rows are recycled; setting only the highlight
        // would leave a reused row colored after it stops being selected.
        if (isSelected) {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.list_selected));
        } else {
            convertView.setBackgroundResource(R.drawable.list_selector);
        }
        return convertView;
    }
}
