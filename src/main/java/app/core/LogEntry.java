/*
 * Immutable log record with value equality over its id, user id, timestamp, level, tag, message
 * and code. The constructor rejects null for the five reference fields. hashCode mixes the same
 * seven fields that equals compares.
 */
package app.core;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

public final class LogEntry {
    public final long id;
    public final String userId;
    public final Instant timestamp;
    public final LogLevel type;
    public final String tag;
    public final String message;
    public final int code;

    /**
     * id and code are primitives and need no check; each reference check throws before any field
     * is assigned.
     */
    public LogEntry(long id, String userId, Instant timestamp, LogLevel type, String tag, String message, int code) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        this.id = id;
        this.userId = userId;
        this.timestamp = timestamp;
        this.type = type;
        this.tag = tag;
        this.message = message;
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogEntry)) {
            return false;
        }
        LogEntry logEntry = (LogEntry) obj;
        if (this.id != logEntry.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, logEntry.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timestamp, logEntry.timestamp)) {
            return false;
        }
        // type is compared by reference, not with equals.
        if (this.type != logEntry.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tag, logEntry.tag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, logEntry.message)) {
            return false;
        }
        if (this.code != logEntry.code) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, from id outward to code, through the combine
        // helpers, passing 31 at each step.
        return Integer.hashCode(this.code) + FloatUtils2.combineHash(this.message, FloatUtils2.combineHash(this.tag, (this.type.hashCode() + TextUtils2.hashWithTime(this.timestamp, FloatUtils2.combineHash(this.userId, Long.hashCode(this.id) * 31, 31), 31)) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // Produces text such as LogEntry(id=1, userId=u1, timestamp=..., type=..., tag=net,
        // message=fail, code=0).
        StringBuilder sb = new StringBuilder("LogEntry(id=");
        sb.append(this.id);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", tag=");
        sb.append(this.tag);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", code=");
        return sb.append(this.code).append(")").toString();
    }
}
