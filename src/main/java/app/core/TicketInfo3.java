/*
 * Parcelable record of a station or provider entry with nullable fields. String getters turn null
 * into "", while the has methods tell null apart from an empty value. Parcel writing and reading
 * must keep the same field order. Equality and hashing use only providerCode and stationId.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public class TicketInfo3 implements Parcelable, Validatable2 {

    /**
     * Shared empty instance. It is an anonymous subclass, so the class check in equals keeps it
     * from equalling any plain instance.
     */
    public static final TicketInfo3 EMPTY = new TicketInfo3() {

    };

    public static final Parcelable.Creator<TicketInfo3> CREATOR = new Parcelable.Creator<TicketInfo3>() {

        @Override
        public final TicketInfo3 createFromParcel(Parcel in) {
            return new TicketInfo3(in);
        }

        @Override
        public final TicketInfo3[] newArray(int size) {
            return new TicketInfo3[size];
        }
    };

    private int type;

    private String stationId;

    private String name;

    private String openings;

    private String phone;

    private String fax;

    /**
     * -1 is the value for instances built with the no-argument constructor; 2 is the only code
     * that isPriorityProvider and isPreferredProvider accept.
     */
    private int providerCode = -1;

    private int vehicleCount;

    private List<TransportProvider> vehicles;

    private ParcelableTable openingHours;

    public TicketInfo3() {}

    @SuppressWarnings("unchecked")
    public TicketInfo3(Parcel parcel) {
        // Reads fields in the order writeToParcel writes them. openingHours is not in the parcel,
        // so it stays null and getOpeningHours then returns ParcelableTable.EMPTY.
        this.type = parcel.readInt();
        this.stationId = parcel.readString();
        this.name = parcel.readString();
        this.openings = parcel.readString();
        this.phone = parcel.readString();
        this.fax = parcel.readString();
        this.providerCode = parcel.readInt();
        this.vehicleCount = parcel.readInt();
        // The vehicle list is read with TransportProvider's class loader so its elements can be
        // recreated.
        this.vehicles = ParcelUtils.readParcelableList(parcel, TransportProvider.class.getClassLoader());
    }

    public final boolean hasStationId() {
        return stationId != null;
    }

    public final boolean isPriorityProvider() { return this.providerCode == 2; }

    public final boolean isPreferredProvider() {
        return this.providerCode == 2;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getFax() {
        return this.fax == null ? "" : this.fax;
    }

    public final int getType() {
        return this.type;
    }

    public final String getName() {
        return this.name == null ? "" : this.name;
    }

    public final ParcelableTable getOpeningHours() {
        return this.openingHours == null ? ParcelableTable.EMPTY : this.openingHours;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        // Requires an exact class match, so subclass instances never equal base instances even
        // with the same fields.
        if (this.getClass() != obj.getClass()) {
            return false;
        }

        TicketInfo3 other = (TicketInfo3) obj;

        // Name, contact data and vehicles are ignored here, matching hashCode.
        if (other.providerCode != this.providerCode) {
            return false;
        }

        if (!Intrinsics.areEqual(this.stationId, other.stationId)) {
            return false;
        }

        return true;
    }

    public final String getPhone() {
        return this.phone == null ? "" : this.phone;
    }

    public final int getProviderCode() {
        return this.providerCode;
    }

    public final String getStationId() {
        return this.stationId == null ? "" : this.stationId;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + providerCode;
        result = prime * result + (stationId == null ? 0 : stationId.hashCode());
        return result;
    }

    public final int getVehicleCount() {
        // A stored positive count wins. Zero or a negative count falls back to the list size, so a
        // count of 0 with three vehicles gives 3.
        if (this.vehicleCount > 0) {
            return this.vehicleCount;
        }

        return (this.vehicles == null ? CollectionsKt.emptyList() : this.vehicles).size();
    }

    public final List<TransportProvider> getVehicles() {
        return (this.vehicles == null ? CollectionsKt.emptyList() : this.vehicles);
    }

    public final boolean hasFax() {
        return this.fax != null;
    }

    public final boolean hasName() {
        return this.name != null;
    }

    @Override
    public final String toString() {
        return new StringBuilder("{name=").append(name).append(" stationId=").append(stationId).append("}").toString();
    }

    public final boolean hasPhone() {
        return this.phone != null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The order of these writes must match the parcel constructor, or fields are read back
        // into the wrong slots.
        parcel.writeInt(this.type);
        parcel.writeString(this.stationId);
        parcel.writeString(this.name);
        parcel.writeString(this.openings);
        parcel.writeString(this.phone);
        parcel.writeString(this.fax);
        parcel.writeInt(this.providerCode);
        parcel.writeInt(this.vehicleCount);
        ParcelUtils.writeParcelableList(parcel, (List) this.vehicles, flags);
    }
}
