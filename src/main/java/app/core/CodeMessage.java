/*
 * Parcelable pair of an integer code and a message string, written in the safe-parcel field layout
 * and created from parcels through CREATOR.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class CodeMessage extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CodeMessage> CREATOR = new LegInfoCreator();
    public final int code;
    public final String message;

    public CodeMessage(int i, String str) {
        this.code = i;
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CodeMessage)) {
            return false;
        }
        CodeMessage codeMessage = (CodeMessage) obj;
        return codeMessage.code == this.code && Objects.equal(codeMessage.message, this.message);
    }

    @Override
    public final int hashCode() {
        // Hashing only the code stays consistent with equals, which also requires equal messages.
        // Instances that differ only in their message share a hash.
        return this.code;
    }

    @Override
    public final String toString() {
        return this.code + ":" + this.message;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int i2 = CodecHelpers.beginObjectHeader(20293, parcel);
        // Field 1 is declared with a 4-byte length before the int, and field 2 holds the message.
        // The header opened above is closed using the position it returned.
        CodecHelpers.writeHeader(1, 4, parcel);
        parcel.writeInt(this.code);
        CodecHelpers.writeStringField(parcel, 2, this.message);
        CodecHelpers.finishObjectHeader(i2, parcel);
    }
}
