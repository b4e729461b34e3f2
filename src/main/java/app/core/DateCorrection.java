/*
 * A Parcelable ProductMessage that adds one corrected value string. writeToParcel writes the
 * parent's fields and then the string, and the Parcel constructor reads them back in the same
 * order, so the two must change together. CREATOR lets Android rebuild single instances and arrays
 * from a Parcel.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateCorrection extends ProductMessage {
    public static final Parcelable.Creator<DateCorrection> CREATOR = new Parcelable.Creator<DateCorrection>() {

        @Override
        public final DateCorrection createFromParcel(Parcel parcel) {
            return new DateCorrection(parcel);
        }

        @Override
        public final DateCorrection[] newArray(int i) {
            return new DateCorrection[i];
        }
    };
    private String corrected_value;

    static {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    public DateCorrection() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.corrected_value);
    }

    public DateCorrection(Parcel parcel) {
        // Parent fields come first to mirror writeToParcel, and the string is read last, as it was
        // written.
        super.readFromParcel(parcel);
        this.corrected_value = parcel.readString();
    }

    public final String getCorrectedValue() {
        return this.corrected_value;
    }

    public final void setCorrectedValue(String str) {
        this.corrected_value = str;
    }

    @Override
    public final String toString() {
        return "DateCorrection [" + super.toString() + ", corrected_value=" + this.corrected_value + "]";
    }
}
