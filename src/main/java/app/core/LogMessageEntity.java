/*
 * Immutable value holder for one log message: a numeric id, a code, the text, a date string and a
 * params string. The constructor rejects null for each string field. equals, hashCode and toString
 * all cover the same five fields, so two entities with equal values behave as the same key in
 * hashed collections.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class LogMessageEntity {
    private final String date;
    private final String message;
    private final String messageCode;
    private final int messageId;
    private final String params;

    /**
     * messageId is a primitive and needs no check. Each null string makes checkNotNullParameter
     * throw with that parameter's name.
     */
    public LogMessageEntity(int messageId, String messageCode, String message, String date, String params) {
        Intrinsics.checkNotNullParameter(messageCode, "messageCode");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(params, "params");
        this.messageId = messageId;
        this.messageCode = messageCode;
        this.message = message;
        this.date = date;
        this.params = params;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getMessageCode() {
        return this.messageCode;
    }

    public final int getMessageId() {
        return this.messageId;
    }

    public final String getParams() {
        return this.params;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check short-circuits the comparison of all five fields.
        if (this == other) return true;
        if (!(other instanceof LogMessageEntity)) return false;

        LogMessageEntity logMessage = (LogMessageEntity) other;
        // The cheap int comparison comes first, and the string comparisons handle null on either
        // side.
        return logMessage.messageId == this.messageId &&
                Intrinsics.areEqual(logMessage.messageCode, this.messageCode) &&
                Intrinsics.areEqual(logMessage.message, this.message) &&
                Intrinsics.areEqual(logMessage.date, this.date) &&
                Intrinsics.areEqual(logMessage.params, this.params);
    }

    @Override
    public final int hashCode() {
        // Starts from the id's hash times 31. Each combineHash call folds in one field with factor
        // 31, nesting outward from messageCode through message and date. The params hash is added
        // last. The same five fields as in equals are used, so equal entities hash equally.
        return this.params.hashCode() +
               FloatUtils2.combineHash(this.date,
                      FloatUtils2.combineHash(this.message,
                             FloatUtils2.combineHash(this.messageCode,
                                    Integer.hashCode(this.messageId) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        int messageId = this.messageId;
        String messageCode = this.messageCode;
        String message = this.message;
        String date = this.date;
        String params = this.params;
        // Produces the form LogMessageEntity(messageId=..., messageCode=..., message=...,
        // date=..., params=...).
        StringBuilder builder = new StringBuilder("LogMessageEntity(messageId=");
        builder.append(messageId);
        builder.append(", messageCode=");
        builder.append(messageCode);
        builder.append(", message=");
        builder.append(message).append(", date=").append(date).append(", params=");
        return builder.append(params).append(")").toString();
    }
}
