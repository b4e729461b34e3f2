/*
 * Joins LabelProvider with Parcelable so a label source can be written into a Parcel.
 */
package app.core;

import android.os.Parcelable;

public interface ParcelableLabelProvider extends LabelProvider, Parcelable {
}
