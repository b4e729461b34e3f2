/*
 * Holds a string resource id with its format arguments and resolves the text only when getLabel is
 * given a Context. The parcel carries the id first, then the argument array, and CREATOR reads
 * them back in that same order.
 */
package app.core;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

public final class TextResource implements ParcelableLabelProvider {
    public static final Companion Companion = new Companion();

    public static final Parcelable.Creator<TextResource> CREATOR = new Parcelable.Creator<TextResource>() {
        @Override
        public final TextResource createFromParcel(Parcel in) {
            // The int must be read before the array, mirroring writeToParcel; the class loader
            // lets readArray rebuild app-defined Parcelable arguments.
            return new TextResource(in.readInt(), in.readArray(TextResource.class.getClassLoader()));
        }

        @Override
        public final TextResource[] newArray(int size) {
            return new TextResource[size];
        }
    };

    public final int resId;
    public final Object[] args;

    public TextResource(int resId, Object[] args) {
        this.resId = resId;
        this.args = args;
    }

    @Override
    public final CharSequence getLabel(Context context) {
        // The args array becomes the format arguments of the resource string; too few for its
        // placeholders make this call throw.
        return context.getString(resId, args);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resId);
        // writeArray accepts only values Parcel can write, so any other argument type fails here.
        dest.writeArray(args);
    }

    public static final class Companion {
    }
}
