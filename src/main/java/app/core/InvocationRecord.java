/*
 * Value type with final fields: equals and hashCode cover all six fields. It crosses Parcel
 * boundaries by writing them in a fixed order that the Parcel constructor reads back in the same
 * order. appendTo renders the same data as lines of text.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Date;
import java.util.Objects;

/**
 * One entry of the invocation log: when the library call happened, its kind, its name, its
 * arguments as JSON, how it ended and the exception text, if any.
 */
public final class InvocationRecord implements Parcelable {
    public final long timestamp;
    public final TrackingEvent.Kind type;
    public final String method;
    public final JsonObject payload;
    public final TrackingEvent.Result status;
    public final String info;

    public InvocationRecord(long timestamp, TrackingEvent.Kind type, String method, JsonObject payload, TrackingEvent.Result status, String info) {
        this.timestamp = timestamp;
        this.type = type;
        this.method = method;
        this.payload = payload;
        this.status = status;
        this.info = info;
    }

    public InvocationRecord(Parcel in) {
        this.timestamp = in.readLong();
        // Kind travels as its ordinal, so both sides need the same constant order; a different
        // order yields the wrong constant or ArrayIndexOutOfBoundsException.
        this.type = TrackingEvent.Kind.values()[in.readInt()];
        this.method = in.readString();
        String payloadJson = in.readString();
        // The payload travels as JSON text and is parsed again, giving an equal but separate
        // JsonObject. A null payload stays null.
        this.payload = payloadJson == null ? null : JsonParser.parseString(payloadJson).getAsJsonObject();
        // status must be non-null: writeToParcel calls name() on it, and valueOf throws on a null
        // or unknown name.
        this.status = TrackingEvent.Result.valueOf(in.readString());
        this.info = in.readString();
    }

    /**
     * Appends time, method, arguments, result and exception as text.
     */
    public void appendTo(StringBuilder sb) {
        // Date.toString uses the device time zone, e.g. "Thu Jan 01 00:00:00 UTC 1970" for
        // timestamp 0 in UTC.
        sb.append("time: ").append(new Date(timestamp)).append('\n');
        sb.append("method: ").append(method).append('\n');
        sb.append("args: ").append(payload).append('\n');
        sb.append("result: ").append(status.name()).append('\n');
        // Records without info produce four lines; those with info produce five.
        if (info != null) {
            sb.append("exception: ").append(info).append('\n');
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InvocationRecord)) {
            return false;
        }
        InvocationRecord that = (InvocationRecord) other;
        // Enums compare by identity, and payload uses JsonObject.equals, which compares content.
        return timestamp == that.timestamp && type == that.type && Objects.equals(method, that.method)
                && Objects.equals(payload, that.payload) && status == that.status && Objects.equals(info, that.info);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal records get equal hashes.
        return Objects.hash(timestamp, type, method, payload, status, info);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order field for field, so
        // adding a field means changing both.
        dest.writeLong(timestamp);
        dest.writeInt(type.ordinal());
        dest.writeString(method);
        dest.writeString(payload == null ? null : payload.toString());
        dest.writeString(status.name());
        dest.writeString(info);
    }

    public static final Parcelable.Creator<InvocationRecord> CREATOR = new Parcelable.Creator<InvocationRecord>() {
        @Override
        public InvocationRecord createFromParcel(Parcel in) {
            return new InvocationRecord(in);
        }

        @Override
        public InvocationRecord[] newArray(int size) {
            return new InvocationRecord[size];
        }
    };
}
