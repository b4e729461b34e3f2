/*
 * Builds and fills a single reusable card view for a car-sharing vehicle shown in a list of tree
 * nodes. canHandle accepts positioned items that carry a summary record. createView then resolves
 * the vehicle and inflates the card on first use. It resets the card and adds grid entries for
 * model image, fuel, plate, transmission and condition, then shows the trip time and distance. The
 * vehicle and record from the last createView are kept so onClick can pass them, with an action
 * id, to the externally set clickListener; release drops them again.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public final class CarsharingViewHolder extends ItemViewProvider implements View.OnClickListener {
    /**
     * Used for inflating the card, for resource lookups and for localized vehicle names.
     */
    public final Activity activity;
    /**
     * Created by the first createView that gets past the validity check and reused afterwards, so
     * every call must reset it before filling.
     */
    public CarsharingInfoView carsharingView;

    /**
     * Set by createView and cleared by release; onClick does nothing while it or vehicleDto is
     * null.
     */
    public CarSharingVehicle carsharingVehicle = null;
    public SummaryRecord vehicleDto = null;

    /**
     * Receives button clicks; it is assigned from outside, and clicks are ignored while it is
     * null.
     */
    public ContentRenderer2 clickListener = null;

    public CarsharingViewHolder(final Activity activity, final DetailTransition dt) {
        super(activity, dt);
        this.activity = activity;
    }

    @Override
    public final boolean canHandle(final Object item) {
        // Any item that is not a TreeNode makes this cast throw ClassCastException; the result is
        // true only for a PositionedItem whose point is a SummaryRecord.
        TreeNode node = (TreeNode) item;
        if (node instanceof PositionedItem) {
            PositionedItem positionedItem = (PositionedItem) node;
            Object dto = positionedItem.getPoint();
            return dto instanceof SummaryRecord;
        }
        return false;
    }

    @Override
    public final View createView(final ViewGroup list, final Object item) {
        // Callers must have checked canHandle first, because the casts to PositionedItem and
        // SummaryRecord are not guarded here.
        TreeNode node = (TreeNode) item;
        PositionedItem positionedItem = (PositionedItem) node;
        SummaryRecord recordItem = (SummaryRecord) positionedItem.getPoint();

        TransportProvider state;
        // A ScopedResource node supplies its own state; any other node falls back to the record's
        // validatable.
        if (node instanceof ScopedResource) {
            state = ((ScopedResource) node).getState();
        } else {
            state = recordItem.getValidatable();
        }

        // Only TicketInfo2 nodes provide a trip; other nodes keep the EMPTY trip and leg, which
        // later hides time and distance.
        Trip trip = Trip.EMPTY;
        TripLeg leg = TripLeg.EMPTY;
        if (node instanceof TicketInfo2) {
            trip = ((TicketInfo2) node).getProduct();
            leg = trip.getActiveComponent();
        }

        // An invalid state produces no view; a valid state is then cast to CarSharingVehicle, and
        // the cast throws if it is anything else.
        if (!state.isValid()) {
            return null;
        }
        final CarSharingVehicle carsharingVehicle = (CarSharingVehicle) state;

        // Stored before filling so that onClick reports the vehicle currently shown.
        vehicleDto = recordItem;
        this.carsharingVehicle = carsharingVehicle;

        final Activity ctx = activity;

        if (carsharingView == null) {
            // inflate the info view once and attach the adapter for the vehicle info grid
            CarsharingInfoView view = new CarsharingInfoView(ctx);
            ArrayList items = view.items = new ArrayList<>();
            LayoutInflater.from(view.getContext()).inflate(R.layout.view_carsharing, view);
            view.primaryButton = (Button) view.findViewById(R.id.btn_select);
            view.secondaryButton = (Button) view.findViewById(R.id.btn_start_app);
            view.infoText = (TextView) view.findViewById(R.id.tv_info);
            view.infoTextSub = (TextView) view.findViewById(R.id.tv_info_sub);
            view.gridView = (GridView) view.findViewById(R.id.container_vehicleinfo);
            Context viewContext = view.getContext();
            CarsharingInfoAdapter adapter = view.adapter = new CarsharingInfoAdapter(viewContext, items);
            view.gridView.setAdapter(adapter);
            carsharingView = view;
        }

        // Because the view is reused, both buttons, the info row and the previous vehicle's grid
        // items are cleared before new data is added.
        CarsharingInfoView.setTextOrHide(carsharingView.secondaryButton, false, null);
        CarsharingInfoView.setTextOrHide(carsharingView.primaryButton, false, null);
        carsharingView.showCarsharingInfo(null, null, false);

        carsharingView.items.clear();
        carsharingView.adapter.notifyDataSetChanged();
        carsharingView.setOnButtonClickListener(this);

        ProviderEntry vehicleType = carsharingVehicle.getProvider();
        if (vehicleType != null) {
            // button labels are looked up by the vehicle type's code
            String value = "km_carsharing_" + vehicleType.id + "_btn";
            // A resource id of 0 means no string with that name exists, so the button is hidden;
            // for a type id x the names tried are km_carsharing_x_btn and km_carsharing_x_btn_app.
            int id = ctx.getResources().getIdentifier(value, "string", ctx.getPackageName());
            String btnText = id != 0 ? ctx.getString(id) : "";
            CarsharingInfoView.setTextOrHide(carsharingView.primaryButton, id != 0, btnText);

            id = ctx.getResources().getIdentifier(value + "_app", "string", ctx.getPackageName());
            btnText = id != 0 ? ctx.getString(id) : "";
            CarsharingInfoView.setTextOrHide(carsharingView.secondaryButton, id != 0, btnText);
        } else {
            // Without a provider both buttons stay hidden.
            CarsharingInfoView.setTextOrHide(carsharingView.primaryButton, false, "");
            CarsharingInfoView.setTextOrHide(carsharingView.secondaryButton, false, "");
        }
        if (carsharingVehicle.hasCarModel()) {
            final String modelName = carsharingVehicle.getCarModel();
            MatchingTable modelMatching = AppConfig2.getInstance().getRegion(AppConfig2.CAR_MODEL_MATCHING_PATH);
            HashMap<String, String> mapping = modelMatching.entries;
            final String scriptAssetName;
            if (mapping == null) {
                scriptAssetName = null;
            } else {
                // When the table ignores case, the model name is lowercased with the German locale
                // before lookup; a missing table or missing entry leaves no mapped asset name.
                scriptAssetName = mapping.get(modelMatching.ignoreCase ? modelName.toLowerCase(Locale.GERMAN) : modelName);
            }
            // Candidate image paths in priority order are the mapped asset, the model name itself
            // and the generic car image; spaces become hyphens, so a model named Smart ForTwo
            // yields icons/carsharing/Smart-ForTwo.
            ArrayList<String> imagePaths = new ArrayList<String>(3);
            if (scriptAssetName != null) {
                imagePaths.add("icons/carsharing/" + scriptAssetName.replace(' ', '-'));
            }
            imagePaths.add("icons/carsharing/" + modelName.replace(' ', '-'));
            imagePaths.add("icons/carsharing/car");
            final String[] paths = imagePaths.toArray(new String[imagePaths.size()]);
            final CarsharingInfoView.ImagePathItem imagepathItem = new CarsharingInfoView.ImagePathItem("car", modelName);
            imagepathItem.paths = paths;
            carsharingView.addItem(imagepathItem);
        }

        if (carsharingVehicle.hasFuelType()) {
            // The electric icon is chosen by comparing the localized fuel type name with the
            // localized electricity string, so the match depends on the displayed text.
            if (carsharingVehicle.getFuelTypeName(activity).equals(context.getResources().getString(R.string.km_carsharing_fueltype_electricity))) {
                final CarsharingInfoView.ResourceIdItem fuelItem = new CarsharingInfoView.ResourceIdItem("fueltype",
                        carsharingVehicle.getFuelTypeName(activity));
                fuelItem.resId = R.drawable.ic_carsharing_fueltype_elektro;
                carsharingView.addItem(fuelItem);
            } else {
                final CarsharingInfoView.ResourceIdItem fuelItem = new CarsharingInfoView.ResourceIdItem("fueltype",
                        carsharingVehicle.getFuelTypeName(activity));
                fuelItem.resId = R.drawable.ic_carsharing_fueltype;
                carsharingView.addItem(fuelItem);
            }
        }

        if (carsharingVehicle.hasFuelLevel()) {
            // The format appends a percent sign, so a level of 75 shows as 75%.
            final CarsharingInfoView.ResourceIdItem fuellevelItem = new CarsharingInfoView.ResourceIdItem("fuel",
                    String.format("%s%%", carsharingVehicle.getFuelLevel()));
            fuellevelItem.resId = R.drawable.ic_carsharing_fuellevel;
            carsharingView.addItem(fuellevelItem);
        }

        if (carsharingVehicle.hasLicensePlate()) {
            CarsharingInfoView.ResourceIdItem signItem = new CarsharingInfoView.ResourceIdItem("sign", carsharingVehicle.getLicensePlate());
            signItem.resId = R.drawable.ic_carsharing_licenseplate;
            carsharingView.addItem(signItem);
        }

        if (carsharingVehicle.hasTransmission()) {
            final CarsharingInfoView.ResourceIdItem transmissionItem = new CarsharingInfoView.ResourceIdItem("transmission",
                    carsharingVehicle.getTransmissionName(activity));
            transmissionItem.resId = R.drawable.ic_carsharing_transmission;
            carsharingView.addItem(transmissionItem);
        }

        if (carsharingVehicle.hasVehicleConditionExterior()) {
            final Resources resources = ctx.getResources();
            final int exterior = carsharingVehicle.getVehicleConditionExterior();
            int resId;
            // codes outside the known range fall back to the first entry
            if (0 <= (exterior) && ((exterior) < 7)) {
                resId = CarSharingVehicle.CONDITION_STRING_IDS[exterior];
            } else {
                resId = CarSharingVehicle.CONDITION_STRING_IDS[0];
            }
            // A table entry of 0 gives an empty label instead of a resource lookup.
            final CarsharingInfoView.ResourceIdItem exteriorItem = new CarsharingInfoView.ResourceIdItem("exterior", resId != 0 ? resources.getString(resId) : "");
            exteriorItem.resId = R.drawable.ic_carsharing_car;
            carsharingView.addItem(exteriorItem);
        }

        if (carsharingVehicle.hasVehicleConditionInterior()) {
            final Resources resources = ctx.getResources();
            final int interior = carsharingVehicle.getVehicleConditionInterior();
            int resId;
            // Same bounds rule as the exterior condition: codes 0 to 6 index the table and any
            // other code uses entry 0, so 9 shows the same text as 0.
            if (0 <= (interior) && ((interior) < 7)) {
                resId = CarSharingVehicle.CONDITION_STRING_IDS[interior];
            } else {
                resId = CarSharingVehicle.CONDITION_STRING_IDS[0];
            }
            final CarsharingInfoView.ResourceIdItem interiorItem = new CarsharingInfoView.ResourceIdItem("interior", resId != 0 ? resources.getString(resId) : "");
            interiorItem.resId = R.drawable.ic_carsharing_interior;
            carsharingView.addItem(interiorItem);
        }

        final TextView infoTextSub = carsharingView.getInfoTextSub();
        // The sub-text line is shown only for vehicles that can be unlocked solely by smartphone;
        // otherwise it is hidden again, since the view is reused.
        if (carsharingVehicle.hasOnlySmartphoneUnlock()) {
            infoTextSub.setVisibility(View.VISIBLE);
            infoTextSub.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_smartphone, 0, 0, 0);
            infoTextSub.setTextColor(context.getResources().getColor(R.color.text_grey));
            infoTextSub.setText(R.string.carsharing_unlock_smartphone_only);
        } else {
            infoTextSub.setVisibility(View.GONE);
        }

        // Distance stays "-" when the first trip component has no distance; a live distance is
        // preferred over the planned one.
        String distance = "-";
        TripLeg carSharingLeg = trip.getComponent(0);
        if (carSharingLeg.getSegment().hasDistance()) {
            DistanceInfo distanceInfo = carSharingLeg.getSegment().getDistanceInfo();
            float distanceLength = distanceInfo.hasLiveDistance() ? distanceInfo.getLiveDistance() : distanceInfo.getDistance();
            // Values above 999 are rounded to the nearest 100 and divided by 1000: 1234 gives
            // round(12.34) = 12, then 1200 / 1000 = 1.2 and "1.2 km". Smaller values are rounded
            // whole, so 850.6 gives "851 m".
            if (distanceLength > 999) {
                distanceLength = 100f * Math.round(distanceLength / 100f) / 1000f;
                distance = distanceLength + " km";
            } else {
                distance = Math.round(distanceLength) + " m";
            }
        }

        // An empty leg hides time and distance; otherwise the duration is split by 60 into two
        // zero-padded fields, so 135 becomes "02:15".
        if (leg instanceof TripLeg.Empty) {
            carsharingView.showCarsharingInfo(null, null, false);
        } else {
            int duration = leg.getDuration();
            String time = String.format(Locale.GERMAN, "%02d:%02d", duration / 60, duration % 60);
            carsharingView.showCarsharingInfo(time, distance, true);
        }

        return carsharingView;
    }

    @Override
    public final void release() {
        // Clearing both references makes later clicks do nothing until the next createView.
        vehicleDto = null;
        carsharingVehicle = null;
    }

    @Override
    public final int getMinHeight() {
        // Returns 0 until the card has been created, then the card's current laid-out height.
        return carsharingView == null ? 0 : carsharingView.getHeight();
    }

    @Override
    public final void onClick(final View v) {
        if (clickListener != null && carsharingVehicle != null && vehicleDto != null) {
            // The start-app button sends action 2; any other clicked view, such as the select
            // button, sends 1.
            int actionId = v.getId() != R.id.btn_start_app ? 1 : 2;
            clickListener.render(carsharingVehicle, vehicleDto, actionId);
        }
    }
}
