/*
 * Carries one JSON string across a Parcel in the SafeParcel layout: writeToParcel stores it as
 * field 2 inside an object header, and CREATOR reads headers back until the recorded end position.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class JsonPayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<JsonPayload> CREATOR = new Parcelable.Creator<JsonPayload>() {
        @Override
        public JsonPayload createFromParcel(final Parcel parcel) {
            final int end = SafeParcelReader.validateObjectHeader(parcel);
            String json = null;
            while (parcel.dataPosition() < end) {
                final int header = SafeParcelReader.readHeader(parcel);
                // Any field id other than 2 is skipped, so extra fields are tolerated; if field 2
                // never appears, json stays null and the constructor throws NullPointerException.
                if (SafeParcelReader.getFieldId(header) == 2) {
                    json = SafeParcelReader.createString(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Confirms reading stopped exactly at the object's end position.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new JsonPayload(json);
        }

        @Override
        public JsonPayload[] newArray(final int size) {
            return new JsonPayload[size];
        }
    };

    public final String json;

    public JsonPayload(final String json) {
        if (json == null) {
            throw new NullPointerException("json must not be null");
        }
        this.json = json;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        final int beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest);
        // false means no placeholder is written for a null value; the constructor already keeps
        // json non-null.
        SafeParcelWriter.writeString(dest, 2, this.json, false);
        SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader);
    }
}
