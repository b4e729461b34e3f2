/*
 * Lists vehicles in rows that show a vehicle number and an availability text, and either part can
 * be hidden through the public flags.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;

public final class VehicleListAdapter extends ArrayAdapter<TransportProvider> {
    /**
     * Read on each getView call, so a change shows on the rows bound after it.
     */
    public boolean showVehicleNumber = true;
    public boolean showVehicleState = true;

    public VehicleListAdapter(Context context, ArrayList<TransportProvider> vehicles) {
        super(context, 0, vehicles);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; otherwise a new one is inflated without attaching it, since
        // the list adds the row itself.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.row_bikestation_vehicle, parent, false);
        TransportProvider vehicle = getItem(position);
        TextView numberText = view.findViewById(R.id.tv_vehicle_number);
        TextView stateText = view.findViewById(R.id.tv_vehicle_state);
        numberText.setVisibility(this.showVehicleNumber ? View.VISIBLE : View.GONE);
        // Only car-sharing vehicles carry a number; other vehicles set null, which clears any
        // number a recycled row still shows.
        numberText.setText(vehicle instanceof CarSharingVehicle ? ((CarSharingVehicle) vehicle).getVehicleId() : null);
        stateText.setVisibility(this.showVehicleState ? View.VISIBLE : View.GONE);
        // isValid decides between the available and unavailable texts.
        stateText.setText(vehicle.isValid() ? R.string.bikestation_vehicle_available : R.string.bikestation_vehicle_unavailable);
        return view;
    }
}
