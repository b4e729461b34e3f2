/*
 * Parcelable car sharing vehicle built on TransportProvider. Most fields are optional. Each has
 * method reports whether a value is set, and the matching getter returns an empty string for a
 * missing text. Transmission and fuel type names are turned into localized text through a lookup
 * of string resources by name. Equality and hashing extend the superclass with the vehicle id.
 */
package app.core;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.List;
import java.util.Locale;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CarSharingVehicle extends TransportProvider {
    /**
     * Position n holds the string for condition value n, for n from 1 to 6. Position 0 holds 0,
     * which is the value the has methods treat as absent.
     */
    public static final int[] CONDITION_STRING_IDS = {0, R.string.km_carsharing_vehiclecondition_1, R.string.km_carsharing_vehiclecondition_2, R.string.km_carsharing_vehiclecondition_3, R.string.km_carsharing_vehiclecondition_4, R.string.km_carsharing_vehiclecondition_5, R.string.km_carsharing_vehiclecondition_6};
    public static final List<String> CAR2GO_PROVIDERS = CollectionsKt.listOf("car2go");
    public static final List<String> DRIVENOW_PROVIDERS = CollectionsKt.listOf("drivenow");
    /**
     * Both creator methods build from the parcel constructor or allocate an empty array. They
     * carry no logic of their own.
     */
    public static final Parcelable.Creator<CarSharingVehicle> CREATOR = new Parcelable.Creator<CarSharingVehicle>() {
        @Override
        public CarSharingVehicle createFromParcel(Parcel parcel) {
            return new CarSharingVehicle(parcel);
        }

        @Override
        public CarSharingVehicle[] newArray(int i) {
            return new CarSharingVehicle[i];
        }
    };
    /**
     * This field is neither written to nor read from the parcel, so a copy made from a parcel has
     * null here.
     */
    private List<String> unlock;
    private String licensePlate = null;
    private String carModel = null;
    private String fuelType = null;
    private String transmission = null;
    private String fuelLevel = null;
    private int vehicleConditionInterior = 0;
    private int vehicleConditionExterior = 0;
    private String vehicleId = null;

    public CarSharingVehicle() {
    }

    /**
     * Fields are read after the superclass part, in exactly the order writeToParcel writes them:
     * plate, fuel level, interior, exterior, id, model, transmission, fuel type.
     */
    public CarSharingVehicle(Parcel parcel) {
        super(parcel);
        this.licensePlate = parcel.readString();
        this.fuelLevel = parcel.readString();
        this.vehicleConditionInterior = parcel.readInt();
        this.vehicleConditionExterior = parcel.readInt();
        this.vehicleId = parcel.readString();
        this.carModel = parcel.readString();
        this.transmission = parcel.readString();
        this.fuelType = parcel.readString();
    }

    @Override
    public final int computeType() {
        return 1;
    }

    public final boolean hasVehicleConditionInterior() {
        // A condition value of 0 means none is known, which matches the 0 placed at position 0 of
        // CONDITION_STRING_IDS.
        return this.vehicleConditionInterior != 0;
    }

    public final int getVehicleConditionInterior() {
        return this.vehicleConditionInterior;
    }

    public final boolean hasVehicleConditionExterior() {
        return this.vehicleConditionExterior != 0;
    }

    public final int getVehicleConditionExterior() {
        return this.vehicleConditionExterior;
    }

    public final boolean hasFuelLevel() {
        return this.fuelLevel != null;
    }

    public final String getFuelLevel() {
        // Returns an empty string when no value is set. Use hasFuelLevel to tell that case apart
        // from a real empty value.
        String str = this.fuelLevel;
        return str == null ? "" : str;
    }

    public final String getLicensePlate() {
        String str = this.licensePlate;
        return str == null ? "" : str;
    }

    public final boolean hasLicensePlate() {
        return this.licensePlate != null;
    }

    public final boolean hasCarModel() {
        return this.carModel != null;
    }

    public final boolean hasFuelType() {
        return this.fuelType != null;
    }

    public final String getVehicleId() {
        // Unlike the other getters, this one may return null.
        return this.vehicleId;
    }

    public final String getCarModel() {
        String str = this.carModel;
        return str == null ? "" : str;
    }

    public final String getTransmissionName(Activity activity) {
        String str = this.transmission;
        // The resource name is built from the stored code and lowercased with the German locale.
        // For example, AUTOMATIC gives km_carsharing_transmission_automatic. A missing resource
        // has identifier 0, so the method returns an empty string.
        String resourceName = "km_carsharing_transmission_" + (str == null ? "" : str);
        int identifier = activity.getResources().getIdentifier(resourceName.toLowerCase(Locale.GERMAN), "string", activity.getPackageName());
        return identifier != 0 ? activity.getString(identifier) : "";
    }

    public final boolean hasTransmission() {
        return this.transmission != null;
    }

    /**
     * Fuel type names use the same lookup as transmissions, with a different prefix. A null fuel
     * type leaves just the prefix.
     */
    public final String getFuelTypeName(Activity activity) {
        String str = this.fuelType;
        String resourceName = "km_carsharing_fueltype_" + (str == null ? "" : str);
        int identifier = activity.getResources().getIdentifier(resourceName.toLowerCase(Locale.GERMAN), "string", activity.getPackageName());
        return identifier != 0 ? activity.getString(identifier) : "";
    }

    public final boolean hasOnlySmartphoneUnlock() {
        // A null unlock list is treated as empty. The result is true only for a list with exactly
        // one entry equal to smartphone.
        List<String> listOrEmpty = this.unlock != null ? this.unlock : CollectionsKt.emptyList();
        return listOrEmpty.size() == 1 && "smartphone".equals(listOrEmpty.get(0));
    }

    @Override
    public final boolean isValid() {
        return true;
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final List<String> getStopNames() {
        // Provider code 2 selects the drivenow list, and any other code selects the car2go list.
        return getProviderCode() != 2 ? CAR2GO_PROVIDERS : DRIVENOW_PROVIDERS;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.licensePlate);
        parcel.writeString(this.fuelLevel);
        parcel.writeInt(this.vehicleConditionInterior);
        parcel.writeInt(this.vehicleConditionExterior);
        parcel.writeString(this.vehicleId);
        parcel.writeString(this.carModel);
        parcel.writeString(this.transmission);
        parcel.writeString(this.fuelType);
    }

    @Override
    public final int hashCode() {
        // Combines the superclass hash with the vehicle id hash, using 0 for a null id, so equal
        // objects hash alike.
        int iHashCode = super.hashCode() * 31;
        String str = this.vehicleId;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The cast below relies on super.equals returning false for any object that is not a
        // CarSharingVehicle.
        if (!super.equals(obj)) {
            return false;
        }
        CarSharingVehicle carSharingVehicle = (CarSharingVehicle) obj;
        if (!Intrinsics.areEqual(this.vehicleId, carSharingVehicle.vehicleId)) {
            return false;
        }
        return true;
    }
}
