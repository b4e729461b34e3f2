/*
 * Parcelable base holding one type string, which the Parcel constructor reads first and
 * writeToParcel writes first. Subclasses must keep that order for their own fields.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class InitParameters implements Parcelable {

    private String type;

    public InitParameters(Parcel in) {
        this.type = in.readString();
    }

    public InitParameters() {
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return "InitParameters{type='" + this.type + '\'' + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
    }
}
