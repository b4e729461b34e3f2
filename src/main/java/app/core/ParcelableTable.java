/*
 * Parcelable holder for an array of DaySchedule rows and an array of annotation strings. Both
 * arrays may be null inside, but the getters replace null with an empty array. writeToParcel
 * writes the schedules and then the strings, and the Parcel constructor reads them back in that
 * same order. The nested EmptyTable writes nothing, and its creator returns the shared EMPTY
 * instance.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableTable implements Validatable2, Parcelable {

    private String[] annotations = null;
    private DaySchedule[] table = null;
    /**
     * Its fields stay null, so both getters on it return empty arrays.
     */
    public static final ParcelableTable.EmptyTable EMPTY = new ParcelableTable.EmptyTable();

    public ParcelableTable(Parcel parcel) {
        super();
        Parcelable.Creator creator = DaySchedule.CREATOR;
        // The DaySchedule class loader lets the parcel rebuild those objects; an array written as
        // null reads back as null.
        Parcelable[] parcelables = parcel.readParcelableArray(DaySchedule.class.getClassLoader());
        DaySchedule[] schedules;
        if (parcelables == null) {
            schedules = null;
        } else {
            // Copy into a correctly typed array; the read array is a plain Parcelable[].
            int length = parcelables.length;
            // For example, a read array of length 3 becomes a DaySchedule[3] holding the same
            // three objects.
            schedules = (DaySchedule[]) creator.newArray(length);
            System.arraycopy(parcelables, 0, schedules, 0, length);
        }
        table = schedules;
        annotations = parcel.createStringArray();
    }

    public final String[] getAnnotations() {
        // When nothing was read, a new empty array is returned on each call, so callers never get
        // null.
        return (annotations != null) ? annotations : new String[0];
    }

    public final DaySchedule[] getTable() {
        // The schedule getter returns the shared DaySchedule.EMPTY_ARRAY instead of a new array.
        return (table != null) ? table : DaySchedule.EMPTY_ARRAY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order must match the Parcel constructor: schedules first, then annotations.
        parcel.writeParcelableArray(table, flags);
        parcel.writeStringArray(annotations);
    }

    public ParcelableTable() {
        super();
    }


    public static final class EmptyTable extends ParcelableTable {

        public static final Parcelable.Creator<ParcelableTable> CREATOR = new Parcelable.Creator<ParcelableTable>() {

            @Override
            public final ParcelableTable createFromParcel(Parcel parcel) {
                // Returns the singleton without reading anything, which matches writeToParcel
                // below writing nothing.
                return ParcelableTable.EMPTY;
            }

            @Override
            public final ParcelableTable[] newArray(int size) {
                return new ParcelableTable[size];
            }
        };

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
        }
    }

    public static final Parcelable.Creator<ParcelableTable> CREATOR = new Parcelable.Creator<ParcelableTable>() {

        @Override
        public final ParcelableTable createFromParcel(Parcel parcel) {
            return new ParcelableTable(parcel);
        }

        @Override
        public final ParcelableTable[] newArray(int size) {
            return new ParcelableTable[size];
        }
    };
}
