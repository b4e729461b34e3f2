/*
 * A parcelable result with a version, a result code and an optional resolution Intent. getStatus
 * maps result code 0 to Status.f and any other code to Status.j. writeToParcel writes these as
 * field ids 1 to 3 between header calls, and the creator must read them under the same ids.
 */
package app.core;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResult extends SafeParcelableBase implements HasStatus {
    public static final Parcelable.Creator<StatusResult> CREATOR = new StatusResultCreator();
    public final int version;
    public final int resultCode;
    public final Intent resolutionIntent;

    public StatusResult() {
        // Defaults to version 2, result code 0 and no resolution intent, so getStatus gives
        // Status.f.
        this(2, 0, null);
    }

    @Override
    public final Status getStatus() {
        if (this.resultCode == 0) {
            return Status.f;
        }
        return Status.j;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        final int r = SharedHelpers.beginObjectHeader(20293, parcel);

        int v = this.version;
        SharedHelpers.writeHeader(1, 4, parcel);
        parcel.writeInt(v);

        int code = this.resultCode;
        SharedHelpers.writeHeader(2, 4, parcel);
        parcel.writeInt(code);

        SharedHelpers.writeParcelable(parcel, 3, this.resolutionIntent, i);

        SharedHelpers.finishObjectHeader(r, parcel);
    }

    public StatusResult(int version, int resultCode, Intent resolutionIntent) {
        this.version = version;
        this.resultCode = resultCode;
        this.resolutionIntent = resolutionIntent;
    }
}
