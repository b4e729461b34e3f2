/*
 * A Spannable2 that wraps another Spannable2 and lays one StyleSpan with the given style over the
 * text the wrapped content produces, both when appending into a builder and when formatting to a
 * standalone string. It is Parcelable, writing the content and then the style int, which the
 * creator reads back in that order; equality and hashing use both fields.
 */
package app.core;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class StyledDisplay implements Spannable2 {
    public static final Companion Companion = new Companion();
    public static final Parcelable.Creator<StyledDisplay> CREATOR = new StyleCreator();
    public final Spannable2 content;
    public final int style;


    public StyledDisplay(int style, Spannable2 content) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
        this.style = style;
    }

    @Override
    public final void appendFormatted(SpannableStringBuilder builder, Context context, Object... objArr) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(objArr, "addFormatArgs");
        // The builder length before appending marks where the wrapped text starts, so the span
        // covers only the new part; appending 5 characters to a builder of 10 spans 10 to 15.
        int length = builder.length();
        this.content.appendFormatted(builder, context, Arrays.copyOf(objArr, objArr.length));
        builder.setSpan(new StyleSpan(this.style), length, builder.length(), 33);
    }

    @Override
    public final void applyTo(SpannableStringBuilder builder, Context context) {
        Spannable2.SpannableDefaults.applyDefault(this, builder, context);
    }

    @Override
    public final CharSequence format(Context context, Object... objArr) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(objArr, "addFormatArgs");
        // The formatted text is turned into a SpannableString so a span can be set on it, and the
        // style span then covers the whole result from 0 to its length.
        SpannableString spannableStringValueOf = SpannableString.valueOf(this.content.format(context, Arrays.copyOf(objArr, objArr.length)));
        spannableStringValueOf.setSpan(new StyleSpan(this.style), 0, spannableStringValueOf.length(), 33);
        return spannableStringValueOf;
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
    public final boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        if ( !(obj instanceof StyledDisplay)) {
            return false;
        }
        StyledDisplay other = (StyledDisplay) obj;
        return Intrinsics.areEqual(this.content, other.content) && this.style == other.style;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * content hash + style, matching the two fields equals compares.
        return Integer.hashCode(this.style) + (this.content.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DisplayWithStyle(content=" + this.content + ", style=" + this.style + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The cast needs the content to be Parcelable; the write order here must match the read
        // order in createFromParcel.
        parcel.writeParcelable((Parcelable) this.content, i);
        parcel.writeInt(this.style);
    }

    public static final class StyleCreator implements Parcelable.Creator<StyledDisplay> {
        @Override // android.os.Parcelable.Creator
        public final StyledDisplay createFromParcel( Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The content is read before the style int because writeToParcel writes them in that
            // order; this class's loader resolves the content's class.
            Spannable2 content = (Spannable2) parcel.readParcelable(StyledDisplay.class.getClassLoader());
            return new StyledDisplay(parcel.readInt(), content);
        }

        @Override // android.os.Parcelable.Creator
        public final StyledDisplay[] newArray(int i) {
            return new StyledDisplay[i];
        }
    }

    public static final class Companion {
    }
}
