/*
 * Wraps any CharSequence as a TextValue that reports no rich content and covers the whole sequence
 * from offset 0. Length, emptiness and text all come straight from the sequence. Parceling writes
 * a leading int and then the sequence through TextUtils. CREATOR rebuilds the value from the
 * sequence alone.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class PlainTextValue extends TextValue {
    public static final Parcelable.Creator<PlainTextValue> CREATOR = new Parcelable.Creator<PlainTextValue>() {
        @Override
        public final PlainTextValue createFromParcel(Parcel in) {
            // This starts reading at the text itself. The int that writeToParcel puts first has to
            // be consumed before this is called.
            return new PlainTextValue(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in));
        }

        @Override
        public final PlainTextValue[] newArray(int size) {
            return new PlainTextValue[size];
        }
    };

    public final CharSequence sequence;

    public PlainTextValue(CharSequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public final int getLength() {
        return sequence.length();
    }

    @Override
    public final CharSequence getSequence() {
        return sequence;
    }

    @Override
    public final int getStart() {
        return 0;
    }

    @Override
    public final String getText() {
        return sequence.toString();
    }

    @Override
    public final boolean isEmpty() {
        return sequence.length() == 0;
    }

    @Override
    public final boolean isRich() {
        return false;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(2);
        // TextUtils writes the spans it supports along with the characters, even though isRich
        // reports false.
        TextUtils.writeToParcel(sequence, dest, flags);
    }
}
