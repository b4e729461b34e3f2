/*
 * Parcel helpers. copyParcelable deep-copies a value by writing it into a parcel and reading it
 * back. The two list helpers share a format: an int size prefix, where -1 stands for a null list,
 * followed by the elements in order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ParcelableUtils {
    /**
     * A null value returns null and leaves the parcel untouched.
     */
    public static <T extends Parcelable> T copyParcelable(Parcel source, T value, ClassLoader classLoader) {
        if (value == null) {
            return null;
        }
        // Rewinds to the start, so the write overwrites whatever the parcel held. It rewinds again
        // so the read picks up exactly what was just written.
        source.setDataPosition(0);
        source.writeParcelable(value, 0);
        source.setDataPosition(0);
        return source.readParcelable(classLoader);
    }

    public static <T extends Parcelable> ArrayList<T> readParcelableList(Parcel in, ClassLoader loader) {
        ArrayList<T> list;
        // Reads the size prefix. Any negative value yields null, which matches the -1 that
        // writeParcelableList writes for a null list.
        int size = in.readInt();
        if (size < 0) {
            list = null;
        } else {
            // A size of 0 gives an empty list, not null.
            list = new ArrayList<>(size);
            while (size > 0) {
                list.add((T) in.readParcelable(loader));
                --size;
            }
        }
        return list;
    }

    /**
     * A list of two items is written as the int 2 followed by two parcelables. The flags are
     * passed to each element.
     */
    public static void writeParcelableList(Parcel out, List<?> list, int flags) {
        if (list == null) {
            out.writeInt(-1);
            return;
        }
        out.writeInt(list.size());
        Iterator<?> iterator = list.iterator();
        while (iterator.hasNext()) {
            // Each element is cast to Parcelable. A non-Parcelable element throws
            // ClassCastException partway through the write.
            out.writeParcelable((android.os.Parcelable) iterator.next(), flags);
        }
    }
}
