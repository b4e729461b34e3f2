/*
 * Parcelable that carries an optional ParcelableLabelProvider on top of BaseParcelable state,
 * writing a flag byte and then the provider.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public class TypedParcelable extends BaseParcelable {
    public static final Parcelable.Creator<TypedParcelable> CREATOR =
            new Parcelable.Creator<TypedParcelable>() {
                @Override
                public final TypedParcelable createFromParcel(Parcel in) {
                    return new TypedParcelable(in);
                }

                @Override
                public final TypedParcelable[] newArray(int size) {
                    return new TypedParcelable[size];
                }
            };

    public final ParcelableLabelProvider value;

    /**
     * A disabled provider is dropped as null. An enabled one must be a ParcelableLabelProvider, or
     * the cast throws ClassCastException.
     */
    public TypedParcelable(LabelProvider value) {
        super();
        if (value.isEnabled()) {
            this.value = (ParcelableLabelProvider)value;
        } else {
            this.value = null;
        }
    }

    public TypedParcelable(Parcel parcel) {
        super(parcel);
        // Read after super(parcel), so writeToParcel must keep the provider as the last value
        // written.
        this.value = (ParcelableLabelProvider)parcel.readParcelable(ParcelableLabelProvider.class.getClassLoader());
    }

    @Override
    public final Object getType() {
        return TypedParcelable.class;
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(flag ? (byte)1 : (byte)0);
        dest.writeParcelable(value, flags);
    }
}
