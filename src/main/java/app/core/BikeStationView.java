/*
 * Shows the detail panel for a bike rental station on the map. canHandle accepts only positioned
 * items whose point is a BikeRentalItem with subtype 1 or 2. createView then fills a list of
 * vehicles under a header that carries a rent button and an info text, and reuses the inflated
 * views between calls while the has-vehicles state stays the same. The rent button text, the
 * vehicle count text and the click actions all come from the ProviderRegistry entry found for the
 * station's type and subtype codes. onClick starts each action of that entry with the station id.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;

public final class BikeStationView extends ItemViewProvider implements View.OnClickListener
{
    /**
     * Header inflated into the vehicle list; getMinHeight reports its height.
     */
    public View headerView;
    public ArrayList<TransportProvider> vehicles;
    public VehicleListAdapter adapter;
    public BikeRentalItem station;
    /**
     * Whether the current views were built for a non-empty vehicle list; a change forces
     * createView to rebuild them.
     */
    public boolean hasVehicles;
    public View rootView;
    public TextView rentButton;
    public TextView infoText;
    public Context ctx;
    
    public BikeStationView(Context context, DetailTransition xt)
    {
        super(context, xt);
    }
    
    @Override
    public final boolean
    canHandle(Object item)
    {
        boolean result = false;
        // The cast throws ClassCastException for anything that is not a TreeNode; only TreeNodes
        // that do not match return false.
        TreeNode baseItem = (TreeNode) item;
        
        if (baseItem instanceof PositionedItem) {
            PositionedItem evaItem = (PositionedItem) baseItem;
            
            if (evaItem.getPoint() instanceof BikeRentalItem) {
                int kind = evaItem.getPoint().getSubtypeCode();
                
                if (kind == 1 || kind == 2) {
                    result = true;
                }
            }
        }
        
        return result;
    }
    
    @Override
    public final int
    getMinHeight()
    {
        
        // With no vehicle list the header is the whole panel, so its height is the minimum; that
        // height is 0 until the header has been laid out.
        if (!this.hasVehicles && this.headerView != null) {
            
            return this.headerView.getHeight();
        }
        return 0;
    }
    
    @Override
    public final View
    createView(ViewGroup parent, Object itemObj) {
        
        TreeNode item = (TreeNode) itemObj;
        // Relies on canHandle having accepted the item; other items fail in these casts.
        this.station = (BikeRentalItem) ((PositionedItem) item).getPoint();
        
        String providerName = null;
        
        int category = this.station.getInfo().getType();
        
        // Info types 1 and 2 get a provider name that serves as a key for the URL schema lookup;
        // other types skip that lookup.
        if (category == 1) {
            providerName = "StadtRAD";
        } else if (category == 2) {
            providerName = "nextbike";
        }
        
        LocationPoint station = this.station;
        ProviderEntry pi = ProviderRegistry.getInstance().find(station.getTypeCode(), station.getSubtypeCode());
        String url = null;
        
        if (providerName != null) {
            url = (String) AppConfig2.getInstance().findValue("ThirdPartyAppURLSchema", "Android", providerName, "URLSchema");
        }
        
        // The rent button needs both a registry entry and a priority provider.
        boolean hasRentButton = (pi != null) && this.station.getInfo().isPriorityProvider();
        // Vehicles are listed only for a preferred provider with at least one vehicle.
        boolean hasVehicles = this.station.getInfo().isPreferredProvider() && this.station.getInfo().getVehicles().size() > 0;
        
        // Views are inflated on the first call and rebuilt only when the vehicle flag flips;
        // otherwise the existing list, header and adapter are reused.
        if ((this.rootView == null) || (this.hasVehicles != hasVehicles)) {
            this.hasVehicles = hasVehicles;
            
            this.vehicles = new ArrayList<>(this.station.getInfo().getVehicles().size());
            // The adapter wraps this same list, which is later cleared and refilled in place, so
            // notifyDataSetChanged is enough to refresh it.
            this.adapter = new VehicleListAdapter(this.ctx, this.vehicles);
            
            this.rootView = LayoutInflater.from(this.ctx).inflate(R.layout.mapsclient_bikestation, parent, false);
            
            // ListView aufbereiten mit Header für die Station und ListAdapter für
            // die Fahrradliste
            
            ListView listViewVehicles = this.rootView.findViewById(R.id.list_vehicles);
            // Inflated with the list as parent so its layout params apply, but not attached;
            // addHeaderView attaches it.
            this.headerView = LayoutInflater.from(this.ctx).inflate(R.layout.header_mapsclient_bikestation, listViewVehicles, false);
            listViewVehicles.addHeaderView(this.headerView);
            
            listViewVehicles.setAdapter(this.adapter);
            
            this.rentButton = this.headerView.findViewById(R.id.btn_rent);
            this.rentButton.setOnClickListener(this);
            this.infoText = this.headerView.findViewById(R.id.tv_info);
            this.headerView.findViewById(R.id.btn_rent).setVisibility(View.GONE);
        }
        
        // Info type 2 hides vehicle numbers and states; all other types show them.
        this.adapter.showVehicleNumber = (this.station.getInfo().getType() != 2);
        this.adapter.showVehicleState = (this.station.getInfo().getType() != 2);
        
        //  Fahrradliste mit den Fahrräden der Station befüllen
        
        this.vehicles.clear();
        
        // When hasVehicles is false, the list stays empty after the clear above.
        if (hasVehicles) {
            this.vehicles.addAll(this.station.getInfo().getVehicles());
        }
        
        this.adapter.notifyDataSetChanged();
        
        // Visibility is set on every call, overriding the GONE set when the views were built.
        this.rentButton.setVisibility(hasRentButton ? View.VISIBLE : View.GONE);
        
        if (pi != null) {
            rentButton.setText(CoroutineUtils.resolveString(this.ctx, 1, "bikestation_btn_rent", pi.id));
            // The count picks the plural key: 0 gives "none", 1 gives "one" and, for example, 4
            // gives "more"; the count is then formatted into the resolved string.
            int count = this.station.getInfo().getVehicleCount();
            final String quantityString = CoroutineUtils.resolveString(this.ctx, 2, "bikestation_vehicle_count",
                                             (count == 0 ? "none"
                                              : count == 1 ? "one" : "more"), pi.id);
            // A null resolved string is set as is, without formatting.
            infoText.setText(quantityString != null ? String.format(quantityString, count) : quantityString);
        }
        
        return rootView;
    }
    
    @Override
    public final void
    onClick(View view)
    {
        
        // Only clicks on the rent button are handled.
        if ((rentButton != null) && (view == rentButton)) {
            LocationPoint station = this.station;
            ProviderEntry pi = ProviderRegistry.getInstance().find(station.getTypeCode(), station.getSubtypeCode());
            
            if (pi != null) {
                
                for (ProviderAction action : pi.actions) {
                    // Each action gets its own array holding the station id.
                    Object[] args = {this.station.getInfo().getStationId()};
                    action.start(this.ctx, args);
                }
            }
        }
    }
}
