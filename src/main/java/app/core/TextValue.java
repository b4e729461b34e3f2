/*
 * Parcelable text value with empty, plain and styled forms. The of factory returns the shared
 * empty value for a zero-length sequence and a PlainTextValue otherwise. CREATOR reads a leading
 * type tag and hands the rest of the parcel to the matching subclass creator. Equality and hashing
 * compare the plain text when neither value is rich and defer to overridable content hooks
 * otherwise.
 */
package app.core;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class TextValue implements Parcelable {

    /**
     * SOURCE retention means the annotation is discarded at compilation and cannot be read at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TextValueType {
    }

    public static TextValue of(CharSequence charSequence) {
        // A null argument throws NullPointerException on the length() call.
        return charSequence.length() == 0 ? EmptyTextValue.EMPTY : new PlainTextValue(charSequence);
    }

    public abstract int getLength();

    public abstract CharSequence getSequence();

    public abstract int getStart();

    public abstract String getText();

    public abstract boolean isEmpty();

    public abstract boolean isRich();

    public static final Parcelable.Creator<TextValue> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new TextValue[i];
        }

        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            TextValue emptyTextValue;
            int readInt = parcel.readInt();
            // 0 = empty, 1 = styled, 2 = plain
            if (readInt != 0) {
                if (readInt != 1) {
                    if (readInt == 2) {
                        emptyTextValue = PlainTextValue.CREATOR.createFromParcel(parcel);
                    } else {
                        // Any tag other than 0, 1 or 2 aborts with a BadParcelableException that
                        // names the tag.
                        throw new BadParcelableException("invalid value type: " + readInt);
                    }
                } else {
                    emptyTextValue = StyledTextValue.CREATOR.createFromParcel(parcel);
                }
            } else {
                emptyTextValue = EmptyTextValue.EMPTY;
            }
            return emptyTextValue;
        }
    };

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextValue)) {
            return false;
        }
        TextValue textValue = (TextValue) obj;
        // getText decides only when neither side is rich. If either side is rich, isContentEqual
        // on this object decides.
        if (!isRich() && !textValue.isRich()) {
            return textValue.getText().equals(getText());
        }
        return isContentEqual(textValue);
    }

    public boolean isContentEqual(TextValue textValue) {
        // In this default, rich values are equal only when they are the same object, unless a
        // subclass overrides it.
        return false;
    }

    public int contentHash() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // This mirrors equals: plain values hash their text, so equal texts give equal hashes.
        // Rich values use contentHash, which is 0 here.
        return !isRich() ? getText().hashCode() : contentHash();
    }
}
