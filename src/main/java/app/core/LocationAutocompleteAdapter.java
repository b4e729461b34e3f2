package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public class LocationAutocompleteAdapter extends AutocompleteBaseAdapter {

    @Override public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.eos_ms_tickeos_autocomplete_location_row, parent, false);
        }

        TextView textView = (TextView)convertView.findViewById(R.id.tickeos_autocomplete_location_row_text);
        textView.setText(((LocationModel) getItem(position)).getDisplayName());

        return convertView;
    }

    @Override
    public final String getItemText(Object item) {
        return ((LocationModel) item).getDisplayName();
    }
}
