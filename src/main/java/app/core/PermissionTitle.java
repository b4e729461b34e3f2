/*
 * Parcelable text made of a string resource id and an argument array. Arguments that are not
 * Spannable2 go into the format unchanged, and equality, hashing and the parcel layout all use the
 * id and the array.
 */
package app.core;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

/**
 * Text from a format string resource whose arguments are texts themselves; each argument is
 * resolved with the same context before the resource is formatted.
 */
public final class PermissionTitle implements Spannable2, ParcelableItem2 {
    public static final Parcelable.Creator<PermissionTitle> CREATOR = new Parcelable.Creator<PermissionTitle>() {
        @Override
        public PermissionTitle createFromParcel(Parcel parcel) {
            // Reads the id first and then the array, the order writeToParcel writes them in; every
            // element must be a ParcelableItem2 or the cast fails.
            int resId = parcel.readInt();
            Parcelable[] items = parcel.readParcelableArray(PermissionTitle.class.getClassLoader());
            ParcelableItem2[] args = new ParcelableItem2[items.length];
            for (int i = 0; i < items.length; i++) {
                args[i] = (ParcelableItem2) items[i];
            }
            return new PermissionTitle(resId, args);
        }

        @Override
        public PermissionTitle[] newArray(int size) {
            return new PermissionTitle[size];
        }
    };
    public final int resId;
    public final ParcelableItem2[] args;

    public PermissionTitle(int resId, ParcelableItem2[] args) {
        Intrinsics.checkNotNullParameter(args, "args");
        this.resId = resId;
        this.args = args;
    }

    @Override
    public final CharSequence formatText(Context context, Object... addFormatArgs) {
        Intrinsics.checkNotNullParameter(context, "context");
        Object[] resolved = new Object[this.args.length];
        for (int i = 0; i < this.args.length; i++) {
            ParcelableItem2 arg = this.args[i];
            // Example: for a resource "%1$s and %2$s" whose first argument is a Spannable2 showing
            // "X", "X" fills the first slot and the second argument fills the other slot as
            // formatted by its toString().
            resolved[i] = arg instanceof Spannable2 ? ((Spannable2) arg).getDisplayText(context) : arg;
        }
        return context.getString(this.resId, resolved);
    }

    @Override
    public final void applyTo(SpannableStringBuilder spannableStringBuilder, Context context) {
        Spannable2.SpannableDefaults.applyDefault(this, spannableStringBuilder, context);
    }

    @Override
    public final void applyFormatted(SpannableStringBuilder spannableStringBuilder, Context context, Object... args) {
        Spannable2.SpannableDefaults.appendFormatted(this, spannableStringBuilder, context, args);
    }

    @Override
    public final CharSequence getDisplayText(Context context) {
        return Spannable2.SpannableDefaults.getDefaultText(this, context);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // Arrays.equals compares the arguments element by element with their own equals, so two
        // titles with equal ids and equal arguments are equal even as distinct arrays.
        return obj instanceof PermissionTitle && this.resId == ((PermissionTitle) obj).resId && Arrays.equals(this.args, ((PermissionTitle) obj).args);
    }

    @Override
    public final int hashCode() {
        // Uses Arrays.hashCode so the hash agrees with equals for arrays of equal contents.
        return Integer.hashCode(this.resId) * 31 + Arrays.hashCode(this.args);
    }

    @Override
    public final String toString() {
        return "PermissionTitle(resId=" + this.resId + ", args=" + Arrays.toString(this.args) + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order must stay id then array to match CREATOR.
        parcel.writeInt(this.resId);
        parcel.writeParcelableArray(this.args, flags);
    }
}
