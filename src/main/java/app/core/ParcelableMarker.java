/*
 * Tags a type as Parcelable without adding members.
 */
package app.core;

import android.os.Parcelable;

public interface ParcelableMarker extends Parcelable {
}
