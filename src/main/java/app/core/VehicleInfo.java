/*
 * Parcelable transport provider that describes a single car: its id, model, licence plate,
 * category and fuel type. It reports the fixed type 5 from both computeType and getType and is
 * always valid. getStopNames returns the same one-entry code list every time. Equality adds only
 * the vehicle id to the superclass check, and the hash code combines the super hash with that id.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleInfo
		extends TransportProvider {
	
	public static final Parcelable.Creator<VehicleInfo> CREATOR = new Parcelable.Creator<VehicleInfo>() {
		
		@Override
		public final VehicleInfo createFromParcel(Parcel parcel) {
			return new VehicleInfo(parcel);
		}
		
		@Override
		public final VehicleInfo[] newArray(int size) {
			return new VehicleInfo[size];
		}
	};
	
	public static final List<String> SUPPORTED_CODES =
	        CollectionsKt.listOf("cantamen");
	
	private String carCategory;
	private String carModel;
	private String fuelType;
	private String licensePlate;
	
	private String vehicleId;
	
	public VehicleInfo(Parcel parcel) {
		super(parcel);
		// Read order must match writeToParcel exactly: id, model, plate, category, fuel, after the
		// superclass fields.
		vehicleId = parcel.readString();
		carModel = parcel.readString();
		licensePlate = parcel.readString();
		carCategory = parcel.readString();
		fuelType = parcel.readString();
	}
	
	@Override
	public final int computeType() {
		return 5;
	}
	
	public final String getCarCategory() { return this.carCategory; }
	
	public final String getCarModel() { return this.carModel; }
	
	public final String getFuelType() { return this.fuelType; }
	
	public final String getLicensePlate() { return this.licensePlate; }
	
	@Override
	public final List<String> getStopNames() {
		return SUPPORTED_CODES;
	}
	
	@Override
	public final boolean isValid() {
		return true;
	}
	
	@Override
	public final int getType() {
		return 5;
	}
	
	@Override
	public final int describeContents() {
		return 0;
	}
	
	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		parcel.writeString(vehicleId);
		parcel.writeString(carModel);
		parcel.writeString(licensePlate);
		parcel.writeString(carCategory);
		parcel.writeString(fuelType);
	}
	
	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!super.equals(other)) {
			return false;
		}
		// Model, plate, category and fuel take no part in equality.
		VehicleInfo vehicleInfo = (VehicleInfo) other;
		if (!Intrinsics.areEqual(vehicleId, vehicleInfo.vehicleId)) {
			return false;
		}
		return true;
	}
	
	@Override
	public final int hashCode() {
		// For example, a super hash of 2 and a null id give 62; a non-null id adds its string hash
		// instead of 0.
		int result = super.hashCode() * 31;
		String str = vehicleId;
		return result + (str == null ? 0 : str.hashCode());
	}
}
