/*
 * Immutable pair of an activity result code and an optional Intent that can be sent through a
 * Parcel. writeToParcel and the Parcel constructor share one format and must stay in step: an int
 * result code, then an int flag that is 0 when data is null and 1 otherwise, then the Intent only
 * when the flag is 1.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A simple data holder for the return values of a previously-launched activity.
 */
@SuppressLint("BanParcelableUsage")
public final class ActivityResult implements Parcelable {

    /**
     * Android calls this to rebuild instances from a Parcel; each call hands the parcel to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<ActivityResult> CREATOR = new Parcelable.Creator<>() {
        @Override
        public ActivityResult createFromParcel(@NonNull final Parcel parcel) {
            return new ActivityResult(parcel);
        }

        @Override
        public ActivityResult[] newArray(final int size) {
            return new ActivityResult[size];
        }
    };

    /**
     * The result code.
     */
    public final int resultCode;

    /**
     * The returned data, or {@code null}.
     */
    @Nullable
    public final Intent data;

    /**
     * Creates an activity result.
     *
     * @param resultCode The result code.
     * @param data       The returned data, or {@code null}.
     */
    public ActivityResult(final int resultCode, @Nullable final Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public ActivityResult(@NonNull final Parcel parcel) {
        this.resultCode = parcel.readInt();
        // Any nonzero flag counts as present, so the Intent's bytes must follow the flag directly.
        this.data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        // Only RESULT_OK and RESULT_CANCELED get names; a code of 5 prints as resultCode=5.
        return "ActivityResult{" +
                "resultCode=" +
                (
                        this.resultCode == android.app.Activity.RESULT_OK
                                ? "RESULT_OK"
                                : this.resultCode == android.app.Activity.RESULT_CANCELED
                                ? "RESULT_CANCELED"
                                : String.valueOf(this.resultCode)
                ) +
                ", data=" + this.data +
                '}';
    }

    @Override
    public void writeToParcel(@NonNull final Parcel parcel, final int i) {
        parcel.writeInt(this.resultCode);
        // Without this flag the reader could not tell a null Intent from the start of one.
        parcel.writeInt(this.data == null ? 0 : 1);
        if (this.data != null) {
            this.data.writeToParcel(parcel, i);
        }
    }
}
