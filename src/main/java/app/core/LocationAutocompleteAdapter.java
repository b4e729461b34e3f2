/*
 * Adapts a list of LocationModel entries for an autocomplete field and shows each entry as a
 * one-line text row holding its display name. itemToString returns the same display name, so an
 * item's string form always matches its row text.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.view.edittext.autocomplete.AutocompleteAdapter;

import java.util.List;

public class LocationAutocompleteAdapter extends AutocompleteAdapter<LocationModel> {

    public LocationAutocompleteAdapter(Context context, List<LocationModel> locations) {
        super(context, R.layout.eos_ms_tickeos_autocomplete_location_row, locations);
    }

    /**
     * Reuses a recycled row when one is passed in and inflates the row layout only when
     * convertView is null. Either way the text view is refilled for the item at this position, so
     * a reused row never keeps the name of the previous item.
     */
    @Override public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the list attaches the returned row itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.eos_ms_tickeos_autocomplete_location_row, parent, false);
        }

        TextView textView = (TextView)convertView.findViewById(R.id.tickeos_autocomplete_location_row_text);
        textView.setText(getItem(position).getDisplayName());

        return convertView;
    }

    @Override
    public final String itemToString(LocationModel item) {
        return item.getDisplayName();
    }
}
