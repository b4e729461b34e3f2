/*
 * Parcelable wrapper for a list of FormSection blocks. writeToParcel writes the count and then
 * each section in order, and the parcel constructor reads them back the same way through
 * FormSection.CREATOR. CREATOR is the hook Android uses to rebuild instances from a parcel.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LayoutBlockList implements Parcelable {
    public static final Parcelable.Creator<LayoutBlockList> CREATOR = new Parcelable.Creator<LayoutBlockList>() {
        @Override
        public LayoutBlockList createFromParcel(Parcel parcel) {
            return new LayoutBlockList(parcel);
        }

        @Override
        public LayoutBlockList[] newArray(int i) {
            return new LayoutBlockList[i];
        }
    };
    private List<FormSection> layout_blocks;

    @Override
    public int describeContents() {
        return 0;
    }

    public LayoutBlockList() {
        this.layout_blocks = new ArrayList();
    }

    public LayoutBlockList(Parcel parcel) {
        // The count must be read first because writeToParcel writes the size before the elements;
        // a count of 0 yields an empty list.
        int count = parcel.readInt();
        this.layout_blocks = new ArrayList();
        for (int index = 0; index < count; index++) {
            this.layout_blocks.add(FormSection.CREATOR.createFromParcel(parcel));
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.layout_blocks.size());
        Iterator<FormSection> it = this.layout_blocks.iterator();
        while (it.hasNext()) {
            // Sections are written inline with no null marker, so the reader expects exactly count
            // sections in the same order.
            it.next().writeToParcel(parcel, i);
        }
    }
}
