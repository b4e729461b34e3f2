/*
 * Composite Spannable2 that renders its child spannables in list order into one
 * SpannableStringBuilder, placing the optional separator between neighbours only. formatText makes
 * a fresh builder, passes the format arguments down to every child through applyFormatted and
 * wraps the result as a SpannedString. As a Parcelable it writes the item count, each item and
 * then the separator, and ConcatenationCreator reads them back in that same order. applyTo and
 * getDisplayText delegate to the shared SpannableDefaults helpers.
 */
package app.core;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class Concatenation implements Spannable2 {
    /**
     * Creator that Android uses to rebuild instances from a Parcel; see ConcatenationCreator for
     * the read order.
     */
    public static final Parcelable.Creator<Concatenation> CREATOR = new ConcatenationCreator();
    public final List<Spannable2> items;
    public final Spannable2 separator;

    public Concatenation(ArrayList items, Spannable2 separator) {
        this.items = items;
        this.separator = separator;
    }

    @Override
    public final void applyTo(SpannableStringBuilder builder, Context context) {
        Spannable2.SpannableDefaults.applyDefault(this, builder, context);
    }

    @Override
    public final void applyFormatted(SpannableStringBuilder ssb, Context context, Object... addFormatArgs) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(addFormatArgs, "addFormatArgs");
        int index = 0;
        for (Object item : this.items) {
            int nextIndex = index + 1;
            // The index can only turn negative if the counter overflows past Integer.MAX_VALUE
            // items; CollectionsKt then throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Spannable2 spannable = (Spannable2) item;
            // The separator goes before every item except the first. Items A, B, C with separator
            // ", " give "A, B, C"; with a null separator they are joined directly as "ABC".
            if (index > 0) {
                Spannable2 separator = this.separator;
                if (separator != null) {
                    separator.applyTo(ssb, context);
                }
            }
            // The same format arguments go to every child, so each child picks what it needs from
            // the shared array.
            spannable.applyFormatted(ssb, context, addFormatArgs);
            index = nextIndex;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Concatenation)) {
            return false;
        }
        List otherItems = ((Concatenation) other).items;
        return Intrinsics.areEqual(this.items, otherItems) ? Intrinsics.areEqual(this.separator, ((Concatenation) other).separator) : false;
    }

    @Override
    public final CharSequence formatText(Context context, Object... addFormatArgs) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(addFormatArgs, "addFormatArgs");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A new builder per call means repeated calls never see text from earlier ones.
        applyFormatted(builder, context, addFormatArgs);
        return new SpannedString(builder);
    }

    @Override
    public final CharSequence getDisplayText(Context context) {
        return Spannable2.SpannableDefaults.getDefaultText(this, context);
    }

    @Override
    public final int hashCode() {
        // The items hash is multiplied by 31 and the separator hash is added; a null separator
        // adds nothing, which matches equals treating two null separators as equal.
        int result = this.items.hashCode() * 0x1F;
        Spannable2 separator = this.separator;
        return separator == null ? result : separator.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Concatenation(items=" + this.items + ", separator=" + this.separator + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List items = this.items;
        // The count is written first so createFromParcel knows how many items to read before it
        // reaches the separator.
        out.writeInt(items.size());
        for (Object item : items) {
            // Each item is cast to Parcelable; an item that is not Parcelable throws
            // ClassCastException here.
            out.writeParcelable(((Parcelable) item), flags);
        }
        // A null separator is written as a null parcelable and is read back as null.
        out.writeParcelable((Parcelable) this.separator, flags);
    }

    public static final class ConcatenationCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int count = parcel.readInt();
            ArrayList list = new ArrayList(count);
            // Reads exactly count items, using this class's loader to resolve their concrete
            // types.
            for (int i = 0; i != count; ++i) {
                list.add(parcel.readParcelable(Concatenation.class.getClassLoader()));
            }
            // Must come after all items, mirroring the order used in writeToParcel.
            Object separator = parcel.readParcelable(Concatenation.class.getClassLoader());
            return new Concatenation(list, ((Spannable2) separator));
        }

        @Override
        public final Object[] newArray(int size) {
            return new Concatenation[size];
        }
    }

}
