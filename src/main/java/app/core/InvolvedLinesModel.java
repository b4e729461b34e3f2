/*
 * ProductReport of kind 1 that also carries a list of transit lines. It writes the list to a
 * Parcel and reads it back, in both cases after the superclass fields.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InvolvedLinesModel extends ProductReport {
    public static final Parcelable.Creator<InvolvedLinesModel> CREATOR = new Parcelable.Creator<InvolvedLinesModel>() {
        @Override
        public InvolvedLinesModel createFromParcel(Parcel parcel) {
            return new InvolvedLinesModel(parcel);
        }

        @Override
        public InvolvedLinesModel[] newArray(int i) {
            return new InvolvedLinesModel[i];
        }
    };
    /**
     * Null when the object was built with the no-argument constructor; getInvolvedLines hides that
     * behind an empty list.
     */
    private List<TransitLine> involvedLines;

    public InvolvedLinesModel() {
    }

    @Override
    public int getKind() {
        return 1;
    }

    public InvolvedLinesModel(Parcel parcel) {
        super(parcel);
        // This read must come after super(parcel), because writeToParcel writes the superclass
        // fields before the list.
        this.involvedLines = ParcelUtils.readParcelableList(parcel, TransitLine.class.getClassLoader());
    }

    @Override
    public final List<TransitLine> getInvolvedLines() {
        // Callers never see null; a missing list reads as an empty immutable list.
        return this.involvedLines == null ? java.util.Collections.<TransitLine>emptyList() : this.involvedLines;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        ParcelUtils.writeParcelableList(parcel, (List) this.involvedLines, i);
    }
}
