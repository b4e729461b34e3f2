/*
 * Reads and writes nullable lists of Parcelables as an int count followed by the items, with -1
 * marking a null list.
 */
package app.core;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ParcelUtils {

    public static void checkNotEmpty(final Parcel in) {
        // Throws BadParcelableException once no unread bytes remain.
        if (in.dataAvail() < 1) throw new BadParcelableException("Reached end of Parcel");
    }

    public static <T extends Parcelable> ArrayList<T> readParcelableList(
            final Parcel src, final ClassLoader classLoader) {
        final int size = src.readInt();
        // a negative size stands for a null list
        if (size < 0) return null;
        final ArrayList<T> out = new ArrayList<T>(size);
        // Counts down from size but appends in order; for example, a count of 3 reads three
        // parcelables, each loaded through classLoader.
        for (int i = size; i > 0; --i) {
            final T p = src.readParcelable(classLoader);
            out.add(p);
        }
        return out;
    }

    public static void writeParcelableList(
            final Parcel dest, final List parcelables, final int flags) {
        if (parcelables == null) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(parcelables.size());
        for (final Object p : parcelables) {
            // Each element must be Parcelable, or the cast throws ClassCastException after the
            // count has already been written.
            dest.writeParcelable((Parcelable) p, flags);
        }
    }
}
