/*
 * Parcelable holder of a list of FormSection blocks. CREATOR rebuilds it through the Parcel
 * constructor, which reads the list with ParcelableUtils in the form writeToParcel writes it.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class EntitlementFields implements Parcelable {
    public static final Parcelable.Creator<EntitlementFields> CREATOR = new Parcelable.Creator<EntitlementFields>() {
        @Override
        public EntitlementFields createFromParcel(Parcel in) {
            return new EntitlementFields(in);
        }

        @Override
        public EntitlementFields[] newArray(int size) {
            return new EntitlementFields[size];
        }
    };

    /**
     * Stays null after the no-argument constructor; getFields keeps callers from seeing that null.
     */
    private List<FormSection> layout_blocks;

    public EntitlementFields() {
    }

    protected EntitlementFields(Parcel in) {
        layout_blocks = ParcelableUtils.readParcelableList(in, FormSection.class.getClassLoader());
    }

    /**
     * When nothing is set, returns a fresh empty list each call, so anything added to it is not
     * kept.
     */
    public final List<FormSection> getFields() {
        return layout_blocks != null ? layout_blocks : new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelableUtils.writeParcelableList(dest, layout_blocks, flags);
    }
}
