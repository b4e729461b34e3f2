/*
 * Parcelable holder of six booleans; writeToParcel stores each one as an int, 1 for true and 0 for
 * false, under SafeParcelWriter field ids 1 to 6 inside a single object header. CREATOR is the
 * BooleanFlagsCreator that Android's Parcelable contract uses to rebuild instances.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class BooleanFlags extends ParcelableBase {
    public static final Parcelable.Creator<BooleanFlags> CREATOR = new BooleanFlagsCreator();
    public final boolean flagFive;
    public final boolean flagFour;
    public final boolean flagOne;
    public final boolean flagSix;
    public final boolean flagThree;
    public final boolean flagTwo;

    public BooleanFlags(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6) {
        this.flagOne = z;
        this.flagTwo = z2;
        this.flagThree = z3;
        this.flagFour = z4;
        this.flagFive = z5;
        this.flagSix = z6;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObjectHeader returns the header position that finishObjectHeader needs to fill in
        // the object's size, so every field write must sit between the two calls.
        int a = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.flagOne ? 1 : 0);
        SafeParcelWriter.writeInt(parcel, 2, this.flagTwo ? 1 : 0);
        SafeParcelWriter.writeInt(parcel, 3, this.flagThree ? 1 : 0);
        SafeParcelWriter.writeInt(parcel, 4, this.flagFour ? 1 : 0);
        SafeParcelWriter.writeInt(parcel, 5, this.flagFive ? 1 : 0);
        SafeParcelWriter.writeInt(parcel, 6, this.flagSix ? 1 : 0);
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }
}
