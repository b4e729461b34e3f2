/*
 * Stateless TextValue for no text: zero length and start, an empty string, and not rich. The
 * private constructor keeps EMPTY the only instance created in code.
 */
package app.core;

import android.os.Parcel;

public final class EmptyTextValue extends TextValue {
    public static final EmptyTextValue EMPTY = new EmptyTextValue();

    private EmptyTextValue() {
    }

    @Override
    public final int getLength() {
        return 0;
    }

    @Override
    public final CharSequence getSequence() {
        return "";
    }

    @Override
    public final int getStart() {
        return 0;
    }

    @Override
    public final String getText() {
        return "";
    }

    @Override
    public final boolean isEmpty() {
        return true;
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
        dest.writeInt(0);
    }
}
