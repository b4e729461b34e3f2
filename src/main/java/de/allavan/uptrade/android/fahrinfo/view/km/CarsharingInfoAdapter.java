/*
 * Fills each grid cell of a CarsharingView from its item. The cell layout is inflated only when no
 * recycled view comes in. Its tv_info text is set to the item's text, and the item binds its own
 * image into img_icon.
 */
package de.allavan.uptrade.android.fahrinfo.view.km;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.List;

/**
 * Grid cells of a {@link CarsharingView}: the item's image and text.
 */
public class CarsharingInfoAdapter extends ArrayAdapter<CarsharingView.CarsharingItem> {
    /**
     * The layout id passed to the superclass is stored again here for inflating cells.
     */
    private final int resource;

    public CarsharingInfoAdapter(Context context, int resource, List<CarsharingView.CarsharingItem> items) {
        super(context, resource, items);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled cell is reused as it is, so every field it shows must be set again below.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        CarsharingView.CarsharingItem item = getItem(position);
        ((TextView) view.findViewById(R.id.tv_info)).setText(item.text);
        item.bindImage((ImageView) view.findViewById(R.id.img_icon));
        return view;
    }
}
