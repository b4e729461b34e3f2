/*
 * A single shared label provider that has no label and reports itself disabled. Writing it to a
 * parcel stores nothing, and reading one back hands out INSTANCE, so parceled copies stay the same
 * object.
 */
package app.core;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

public final class ValidLabel implements ParcelableLabelProvider {
    public static final ValidLabel INSTANCE = new ValidLabel();

    public static final Parcelable.Creator<ValidLabel> CREATOR = new Parcelable.Creator<ValidLabel>() {
        @Override
        public final ValidLabel createFromParcel(Parcel in) {
            // No bytes are read here, matching the empty writeToParcel; every unparceled value is
            // the shared INSTANCE.
            return INSTANCE;
        }

        @Override
        public final ValidLabel[] newArray(int size) {
            return new ValidLabel[size];
        }
    };

    private ValidLabel() {
    }

    @Override
    public final CharSequence getLabel(Context context) {
        return null;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }
}
