/*
 * Text that stands for one Android string resource id and can be written to a Parcel. formatText
 * loads the resource text through the context. The span and display methods pass this instance to
 * the Spannable2 defaults. Equality, hashing and the parcel form depend on resId alone.
 */
package app.core;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceText implements Spannable2, ParcelableItem2 {

    /**
     * Rebuilds an instance from the single int that writeToParcel writes.
     */
    public static final Parcelable.Creator<ResourceText> CREATOR = new ResourceTextCreator();
    public final int resId;

    public ResourceText(int resId) {
        this.resId = resId;
    }

    @Override
    public final void applyTo(SpannableStringBuilder spannableStringBuilder, Context context) {
        Spannable2.SpannableDefaults.applyDefault(this, spannableStringBuilder, context);
    }

    @Override
    public final int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two instances are equal exactly when their resIds match; null or another type is never
        // equal.
        if (!(obj instanceof ResourceText) || this.resId != ((ResourceText) obj).resId) {
            return false;
        }
        return true;
    }

    @Override
    public final CharSequence formatText(Context context, Object... addFormatArgs) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(addFormatArgs, "addFormatArgs");
        // The format arguments are never applied; the styled resource text is returned as it is.
        CharSequence text = context.getText(this.resId);
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        return text;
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
    public final int hashCode() {
        // Hashes the int itself, which stays consistent with equals.
        return Integer.hashCode(this.resId);
    }

    @Override
    public final String toString() {
        return "ResourceText(resId=" + this.resId + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Writes only resId; createFromParcel has to read back that same single int.
        parcel.writeInt(this.resId);
    }

    public static final class ResourceTextCreator implements Parcelable.Creator<ResourceText> {

        public ResourceTextCreator() {
        }

        @Override
        public ResourceText createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ResourceText(parcel.readInt());
        }

        @Override
        public ResourceText[] newArray(int size) {
            // The new array's slots start as null.
            return new ResourceText[size];
        }
    }
}
