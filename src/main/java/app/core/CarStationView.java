/*
 * Shows a map item's vehicle list and booking button in a detail panel. canHandle accepts
 * PositionedItem nodes whose point is a ProviderTrip with subtype code 2 or 3. createView inflates
 * the layout once, then refills the shared vehicle list and records currentItem. A click on the
 * button, and for subtype 3 only a click on a list item, looks up a ProviderEntry in
 * ProviderRegistry and starts its first action. createView must run before either click handler,
 * because both read currentItem.
 */
package app.core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class CarStationView extends ItemViewProvider implements View.OnClickListener, AdapterView.OnItemClickListener {
    public KmVehicleAdapter adapter;
    public View bookingButton;
    public PositionedItem currentItem;
    public final BookingListener listener;
    public View rootView;
    /**
     * Shared with the adapter by reference, so createView clears and refills it in place and then
     * calls notifyDataSetChanged.
     */
    public final ArrayList vehicles = new ArrayList();

    public interface BookingListener {
    }

    @Override
    public final void release() {
    }

    public CarStationView(Activity activity, DetailTransition detailTransition, SurroundingViewController bookingListener) {
        super(activity, detailTransition);
        this.listener = bookingListener;
    }

    @Override
    public final View createView(ViewGroup viewGroup, Object obj) {
        TreeNode treeNode = (TreeNode) obj;
        // Inflation, adapter setup and listener wiring happen only on the first call; later calls
        // reuse rootView and only rebind the data.
        if (this.rootView == null) {
            View inflate = LayoutInflater.from(this.context).inflate(R.layout.mapsclient_carstation, viewGroup, false);
            ListView listView = (ListView) inflate.findViewById(R.id.list_vehicles);
            this.adapter = new KmVehicleAdapter(this.context, this.vehicles);
            listView.setAdapter(this.adapter);
            listView.setOnItemClickListener(this);
            View findViewById = inflate.findViewById(R.id.btn_booking);
            this.bookingButton = findViewById;
            findViewById.setOnClickListener(this);
            this.rootView = inflate;
        }
        this.vehicles.clear();
        PositionedItem positionedItem = (PositionedItem) treeNode;
        this.vehicles.addAll(((ProviderTrip) positionedItem.getPoint()).getInfo().getVehicles());
        // Subtype 3 hides the panel button (View.GONE) and turns on per-vehicle booking in the
        // adapter instead. Subtype 2 shows the button (View.VISIBLE) and leaves adapter booking
        // off.
        this.bookingButton.setVisibility(positionedItem.getPoint().getSubtypeCode() == 3 ? 8 : 0);
        this.adapter.bookingVisible = positionedItem.getPoint().getSubtypeCode() == 3;
        this.adapter.notifyDataSetChanged();
        this.currentItem = positionedItem;
        return this.rootView;
    }

    @Override
    public final boolean canHandle(Object obj) {
        TreeNode treeNode = (TreeNode) obj;
        if (!(treeNode instanceof PositionedItem)) {
            return false;
        }
        PositionedItem positionedItem = (PositionedItem) treeNode;
        // Example: a PositionedItem holding a ProviderTrip with subtype code 4 returns false. The
        // cast on the first line assumes obj is a TreeNode.
        return (positionedItem.getPoint() instanceof ProviderTrip) && (positionedItem.getPoint().getSubtypeCode() == 2 || positionedItem.getPoint().getSubtypeCode() == 3);
    }

    @Override
    public final int getMinHeight() {
        View view = this.rootView;
        // Before the first createView there is no view, so the minimum height is 0.
        if (view == null) {
            return 0;
        }
        return view.getHeight();
    }

    @Override
    public final void onClick(View view) {
        ProviderTrip trip = (ProviderTrip) this.currentItem.getPoint();
        SurroundingViewController controller = (SurroundingViewController) this.listener;
        // Only the first action registered for this trip type is run
        ProviderEntry entry = ProviderRegistry.getInstance().find(5, trip.getSubtypeCode());
        if (entry != null) {
            Iterator<ProviderAction> iterator = entry.actions.iterator();
            if (iterator.hasNext()) {
                iterator.next().start(controller.activity, trip);
            }
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Item clicks are ignored for subtype 2, where booking goes through the panel button. For
        // subtype 3 the clicked vehicle is passed to the action together with the trip.
        if (this.currentItem.getPoint().getSubtypeCode() == 3) {
            ProviderTrip trip = (ProviderTrip) this.currentItem.getPoint();
            TransportProvider item = this.adapter.getItem(i);
            SurroundingViewController controller = (SurroundingViewController) this.listener;
            ProviderEntry entry = ProviderRegistry.getInstance().find(5, trip.getSubtypeCode());
            if (entry != null) {
                Iterator<ProviderAction> iterator = entry.actions.iterator();
                if (iterator.hasNext()) {
                    iterator.next().start(controller.activity, trip, item);
                }
            }
        }
    }
}
