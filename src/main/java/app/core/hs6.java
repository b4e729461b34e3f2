/*
 * A Compose snapshot float state that can be parcelled: writeToParcel stores the current float,
 * and CREATOR rebuilds a new state holding that float.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint({ "BanParcelableUsage" })
public final class hs6 extends SnapshotMutableFloatStateImpl implements Parcelable
{
    public static final Parcelable.Creator<hs6> CREATOR;
    
    // The value is held in a new SnapshotMutableFloatStateImpl.a.
    public hs6(final float value) {
        this.a = new SnapshotMutableFloatStateImpl.a(value);
    }
    
    @Override
    public final int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Writes exactly one float, which createFromParcel reads back, so the two must stay in
        // step.
        parcel.writeFloat(this.h());
    }
    
    static {
        CREATOR = new Parcelable.Creator<hs6>() {
            @Override
            public final hs6 createFromParcel(final Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new hs6(parcel.readFloat());
            }
            
            @Override
            public final hs6[] newArray(final int size) {
                // Returns an array of nulls of the given size.
                return new hs6[size];
            }
        };
    }
}
