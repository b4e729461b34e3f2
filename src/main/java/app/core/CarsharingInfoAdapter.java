/*
 * Fills list rows from the cell_carsharing_info layout, one CarsharingInfoView.ListItem per row.
 * getView reuses the recycled row the list hands in, or inflates a new one, then loads the item's
 * icon and text into it.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.List;

public final class CarsharingInfoAdapter extends ArrayAdapter<CarsharingInfoView.ListItem> {
    public final int layoutResource;

    public CarsharingInfoAdapter(Context context, List list) {
        super(context, R.layout.cell_carsharing_info, list);
        this.layoutResource = R.layout.cell_carsharing_info;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // attachToRoot is false because the ListView adds the row itself; the parent is still
            // passed so the layout's params resolve.
            view = LayoutInflater.from(getContext()).inflate(this.layoutResource, viewGroup, false);
        }
        CarsharingInfoView.ListItem item = getItem(i);
        ImageView imageView = (ImageView) view.findViewById(R.id.img_icon);
        TextView textView = (TextView) view.findViewById(R.id.tv_info);
        item.loadInto(imageView);
        textView.setText(item.text);
        return view;
    }
}
