/*
 * A TransitRoute for a single stop, keyed by stopId, that also carries a set of int fields, a list
 * of TransitLine routes and the vehicle types serving the stop, and that can travel through a
 * Parcel. The Parcel constructor restores only the superclass part, and CREATOR then reads the
 * remaining fields in the order writeToParcel writes them. For mode 0, getTokens returns vehicle
 * types that loadVehicleTypes loads once from PointDatabase, maps through the vehicle-type
 * matching table, deduplicates and sorts with a comparator cached in EosApplication.sharedState.
 * Equality and hashing depend only on stopId.
 */
package app.core;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import de.allavan.uptrade.android.core.EosApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import kotlin.collections.CollectionsKt;

public final class ClickableTrip extends TransitRoute {

    /**
     * The reads must follow the exact order of writeToParcel: super fields, six ints, routeList,
     * vehicleTypes, vehicleTypeRows. A new field has to go into both methods at the same position.
     * setType is called with mode so that the superclass type matches getType.
     */
    public static final Parcelable.Creator<ClickableTrip> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            ClickableTrip obj = new ClickableTrip(parcel);
            obj.stopId = parcel.readInt();
            obj.mode = parcel.readInt();
            obj.setType(obj.mode);
            obj.priority = parcel.readInt();
            obj.index = parcel.readInt();
            obj.count = parcel.readInt();
            obj.capacity = parcel.readInt();
            obj.routeList = ParcelUtils.readParcelableList(parcel, TransitLine.class.getClassLoader());
            obj.vehicleTypes = parcel.createStringArrayList();
            obj.vehicleTypeRows = parcel.createStringArrayList();
            return obj;
        }

        @Override
        public Object[] newArray(int size) {
            return new ClickableTrip[size];
        }


    };

    public transient int stopId;
    /**
     * Also passed to setType. getTokens treats 0 as "use vehicle types as tokens".
     */
    public transient int mode;
    public transient int priority;
    public transient int index;
    public transient int count;
    public transient int capacity;
    public transient List<TransitLine> routeList;
    /**
     * Raw vehicle_type values for this stop. Null means not yet queried. An empty list means the
     * query returned no rows or failed.
     */
    public transient List<String> vehicleTypeRows;
    /**
     * The mapped, deduplicated and sorted form of vehicleTypeRows. Once it is non-null,
     * loadVehicleTypes returns at once.
     */
    public transient ArrayList vehicleTypes;
    public transient String layer;

    public ClickableTrip(Parcel parcel) {
        super(parcel);
    }

    /**
     * vehicleTypeRows starts as null so that the first loadVehicleTypes call queries the database.
     * routeList and vehicleTypes also stay null here.
     */
    public ClickableTrip(String id, int type, String label, String sub_label, GeoPoint geo_point, int stop_id, int priority, int index, int count, int capacity) {
        super(id, label, sub_label, geo_point, null);
        this.stopId = stop_id;
        this.mode = type;
        this.setType(type);
        this.vehicleTypeRows = null;
        this.priority = priority;
        this.index = index;
        this.count = count;
        this.capacity = capacity;

    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Runs at most one full pass per instance. Rows already restored from a Parcel skip the query
     * but are still mapped and sorted.
     */
    public final void loadVehicleTypes() {
        if (this.vehicleTypes != null) {
            return;
        }
        if (this.vehicleTypeRows == null) {
            Cursor cursor;
            PointDatabase instance = PointDatabase.INSTANCE;
            String query = "SELECT vehicle_type FROM point_line LEFT JOIN line ON line_id = id WHERE point_id = ?";
            ArrayList<String> items = null;
            List<String> vehicle_types_array = null;
            cursor = null;
            try {
                cursor = instance.getDatabase().rawQuery(query, new String[]{String.valueOf(this.stopId)});
                // With no rows, items stays null. It becomes an empty list below, the same result
                // as a logged query failure. The finally block closes the cursor in every case.
                if (cursor.moveToNext()) {
                    items = new ArrayList<>();
                    int col = cursor.getColumnIndex("vehicle_type");
                    while (true) {
                        items.add(cursor.getString(col));
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                }
                vehicle_types_array = items;
            } catch (Exception ex) {
                vehicle_types_array = null;
                ErrorLogger.logException("v57", ex);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (vehicle_types_array == null) {
                vehicle_types_array = Collections.emptyList();
            }
            this.vehicleTypeRows = vehicle_types_array;
        }
        MatchingTable matcher = AppConfig2.getInstance().getRegion(AppConfig2.VEHICLE_TYPE_MATCHING_PATH);

        List<String> vehicle_types_list = CollectionsKt.toList(this.vehicleTypeRows);
        ArrayList<String> vehicle_types_set = new ArrayList(vehicle_types_list.size());
        for (int i = 0; i < vehicle_types_list.size(); i++) {
            String vehicle_type = vehicle_types_list.get(i);
            HashMap<String, String> map_or_null = matcher.entries;
            // When the table is case-insensitive, the value is lower-cased with the German locale
            // before lookup. A hit replaces the value and a miss keeps it. Example: ignoreCase
            // with entries {"bus"→"Bus"} turns rows ["bus", "Bus", "U-Bahn"] into ["Bus", "Bus",
            // "U-Bahn"], and the check below leaves ["Bus", "U-Bahn"].
            String key = map_or_null == null ? null : map_or_null.get((matcher.ignoreCase && vehicle_type != null ? vehicle_type.toLowerCase(Locale.GERMAN) : vehicle_type));
            if (key != null) {
                vehicle_type = key;
            }
            // Keeps only the first occurrence of each value, in row order, before sorting.
            if (!vehicle_types_set.contains(vehicle_type)) {
                vehicle_types_set.add(vehicle_type);
            }
        }
        DefaultSubscriptionState state = EosApplication.sharedState;
        VehicleTypeComparator comparator = state.comparator;
        // The comparator and its name list are built only on the first call and then stored in the
        // shared state, so every trip after that reuses the same instance.
        if (comparator == null) {
            if (state.names == null) {
                state.names = new ArrayList();
                state.names.add("R-Bahn");
                state.names.add("U-Bahn");
                state.names.add("S-Bahn");
                state.names.add("Stadtbahn");
                state.names.add("Straßenbahn");
                state.names.add("Bus");
                state.names.add("RegionalBus");
                state.names.add("NachtBus");
                state.names.add("Seilbahn");
                state.names.add("Faehre");
                state.names.add("Anruf-Sammel-Taxi");
            }
            ArrayList<String> vehicle_type_names = state.names;
            comparator = new VehicleTypeComparator(vehicle_type_names);
            state.comparator = comparator;
        }
        Collections.sort(vehicle_types_set, comparator);
        this.vehicleTypes = vehicle_types_set;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only for the exact class with the same stopId. Label, mode and routes are ignored,
        // which matches hashCode.
        if (other == this) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (ClickableTrip.class != other.getClass()) {
            return false;
        }
        ClickableTrip that = (ClickableTrip) other;
        return this.stopId == that.stopId;
    }

    @Override
    public final int hashCode() {
        // Derived from stopId alone, so it stays consistent with equals.
        return 31 + this.stopId;
    }

    @Override
    public final int getType() {
        return this.mode;
    }

    @Override
    public final List<String> getTokens() {
        // For mode 0, this triggers the lazy load and returns the sorted vehicle types. Other
        // modes use the superclass tokens.
        if (this.mode == 0) {
            this.loadVehicleTypes();
            return this.vehicleTypes;
        }
        return super.getTokens();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.stopId);
        dest.writeInt(this.mode);
        dest.writeInt(this.priority);
        dest.writeInt(this.index);
        dest.writeInt(this.count);
        dest.writeInt(this.capacity);
        // The two string lists may be null. Parcel writes null lists as null, and
        // createStringArrayList restores them as null.
        ParcelUtils.writeParcelableList(dest, (List) this.routeList, flags);
        dest.writeStringList(this.vehicleTypes);
        dest.writeStringList(this.vehicleTypeRows);
    }
}
