package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class JsonPayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<JsonPayload> CREATOR = new sgb();

    public final String json;

    public JsonPayload(final String json) {
        // Rejecting null here means writeToParcel always has a non-null string to write.
        if (json == null) {
            throw new NullPointerException("json must not be null");
        }
        this.json = json;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        final int beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, this.json, false);
        SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader);
    }
}
