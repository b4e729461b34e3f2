/*
 * Interface combining SerializableBase with Android Parcelable and adding no methods.
 */
package app.core;

import android.os.Parcelable;

public interface SerializableParcelable extends SerializableBase, Parcelable {
}
