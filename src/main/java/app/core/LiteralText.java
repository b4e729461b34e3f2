/*
 * Wraps a fixed CharSequence as text that can be displayed, formatted and written to a Parcel.
 * Span application and display text go to the shared defaults in Spannable2.SpannableDefaults.
 * Formatting ignores its arguments and returns the stored text. Writing uses
 * TextUtils.writeToParcel and LiteralTextCreator reads back with TextUtils.CHAR_SEQUENCE_CREATOR,
 * so the two must stay paired.
 */
package app.core;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import kotlin.jvm.internal.Intrinsics;

public final class LiteralText implements Spannable2, ParcelableItem2 {
    public static final Parcelable.Creator<LiteralText> CREATOR = new LiteralTextCreator();
    public final CharSequence text;

    public LiteralText(CharSequence charSequence) {
        this.text = charSequence;
    }

    @Override
    public final void applyTo(SpannableStringBuilder spannableStringBuilder, Context context) {
        Spannable2.SpannableDefaults.applyDefault(this, spannableStringBuilder, context);
    }

    @Override
    public final CharSequence getDisplayText(Context context) {
        return Spannable2.SpannableDefaults.getDefaultText(this, context);
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality rests only on the wrapped text; Intrinsics.areEqual also accepts a null on
        // either side.
        return (obj instanceof LiteralText) && Intrinsics.areEqual(this.text, ((LiteralText) obj).text);
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final CharSequence formatText(Context context, Object... addFormatArgs) {
        // Format arguments are ignored, and any spans already on the text come back unchanged.
        return this.text;
    }

    @Override
    public final String toString() {
        return "LiteralText(text=" + ((Object) this.text) + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel2, int i) {
        // Writes the characters and the spans TextUtils supports; createFromParcel must read with
        // the matching CHAR_SEQUENCE_CREATOR or the stream goes out of step.
        TextUtils.writeToParcel(this.text, parcel2, i);
    }

    @Override
    public final void applyFormatted(SpannableStringBuilder spannableStringBuilder, Context context, Object... addFormatArgs) {
        Spannable2.SpannableDefaults.appendFormatted(this, spannableStringBuilder, context, addFormatArgs);
    }

    public static final class LiteralTextCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new LiteralText(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel));
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            // Array factory that Parcelable.Creator requires for reading typed arrays.
            return new LiteralText[i];
        }
    }
}
