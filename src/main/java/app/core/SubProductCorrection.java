/*
 * Parcelable product message that adds an ActionResult correction on top of the fields that the
 * superclass reads and writes.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public class SubProductCorrection extends ProductMessage {

	/**
	 * CREATOR rebuilds instances through the Parcel constructor below.
	 */
	public static final Parcelable.Creator<SubProductCorrection> CREATOR = new Parcelable.Creator<SubProductCorrection>() {
		public SubProductCorrection createFromParcel(Parcel in) {
			return new SubProductCorrection(in);
		}

		public SubProductCorrection[] newArray(int size) {
			return new SubProductCorrection[size];
		}
	};

	private ActionResult	corrected_value;

	public SubProductCorrection() {
	}

	/**
	 * Reads the superclass fields first and then the correction, the same order that writeToParcel
	 * uses; changing either order breaks round trips. The ActionResult class loader lets the
	 * nested parcelable be recreated.
	 */
	public SubProductCorrection(Parcel source) {
		super.readFromParcel(source);
		corrected_value = (ActionResult) source.readParcelable(ActionResult.class.getClassLoader());
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeParcelable(corrected_value, flags);
	}

	public final ActionResult getCorrectedValue() {
		return corrected_value;
	}

	public final void setCorrectedValue(ActionResult corrected_value) {
		this.corrected_value = corrected_value;
	}

	@Override
	public final String toString() {
		return "SubProductCorrection [" + super.toString()
				+ ", corrected_value=" + corrected_value + "]";
	}
}
