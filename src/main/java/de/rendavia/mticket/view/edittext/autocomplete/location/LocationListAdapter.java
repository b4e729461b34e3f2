/*
 * Renders each location candidate as one text row showing its complete name, the same name the
 * location field compares against typed input.
 */
package de.rendavia.mticket.view.edittext.autocomplete.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.LocationModel;
import de.rendavia.mticket.view.edittext.autocomplete.AutocompleteAdapter;

import eos.IdResources;
import eos.LayoutIds;

import java.util.List;

public class LocationListAdapter extends
        AutocompleteAdapter<LocationModel> {
    public LocationListAdapter(Context context, List<LocationModel> zoneList) {
        super(context, LayoutIds.eos_ms_tickeos_autocomplete_location_row, zoneList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused as is; a new row is inflated against the parent for its layout
        // params but not attached, because the list attaches it.
        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(LayoutIds.eos_ms_tickeos_autocomplete_location_row, parent, false);
        }

        LocationModel item = getItem(position);
        TextView locationRowView = (TextView) view.findViewById(IdResources.tickeos_autocomplete_location_row_text);
        locationRowView.setText(itemToString(item));
        return view;
    }

    @Override
    public String itemToString(LocationModel item) {
        return item.getCompleteName();
    }

}
