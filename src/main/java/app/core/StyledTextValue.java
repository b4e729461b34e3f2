/*
 * TextValue backed by a single int, where 0 stands for no text and any other value is shown as its
 * decimal digits. It never reports rich text.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class StyledTextValue extends TextValue {
    public static final Parcelable.Creator<StyledTextValue> CREATOR = new Parcelable.Creator<StyledTextValue>() {
        @Override
        public final StyledTextValue createFromParcel(Parcel in) {
            return new StyledTextValue(in.readInt());
        }

        @Override
        public final StyledTextValue[] newArray(int size) {
            return new StyledTextValue[size];
        }
    };

    public final int value;

    public StyledTextValue(int value) {
        this.value = value;
    }

    @Override
    public final int getLength() {
        // The length of the decimal text: 42 gives 2 and -7 gives 2, while 0 gives 0 to match the
        // empty text.
        return value == 0 ? 0 : getText().length();
    }

    @Override
    public final CharSequence getSequence() {
        return getText();
    }

    @Override
    public final int getStart() {
        // The start is the stored int itself, not a position computed from the text.
        return value;
    }

    @Override
    public final String getText() {
        return value == 0 ? "" : String.valueOf(value);
    }

    @Override
    public final boolean isEmpty() {
        return value == 0;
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
        dest.writeInt(1);
        dest.writeInt(value);
    }
}
