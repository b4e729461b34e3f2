package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class JsonPayload extends w1 {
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
        final int beginObjectHeader = j41.R(20293, dest);
        j41.N(dest, 2, this.json);
        j41.S(beginObjectHeader, dest);
    }
}
