/*
 * A marker interface for Parcelable types. It adds no members of its own.
 */
package app.core;

import android.os.Parcelable;

public interface ParcelableItem2 extends Parcelable {
}
