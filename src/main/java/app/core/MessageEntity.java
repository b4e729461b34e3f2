/*
 * Immutable record of one message: its id, optional numeric from and to bounds, its type,
 * interval, title, content and actions, plus history about when and in which session it was last
 * shown or cancelled and whether it should never show again. The constructor rejects nulls in the
 * four required text fields. equals, hashCode and toString all walk the fields in the same order:
 * id, from, to, type, interval, title, content, actions, then the shown pair, the cancel pair and
 * the never-show flag.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class MessageEntity {
    public final String messageId;
    public final Long from;
    public final Long to;
    public final String actions;
    public final String content;
    public final Long historyLastCancelTimestamp;
    public final String historyLastCancelSessionId;
    public final boolean historyNeverShowAgain;
    public final Long historyLastShownTimestamp;
    public final String historyLastShownSessionId;
    public final String interval;
    public final String title;
    public final String type;

    /**
     * Field-by-field equality in which nullable fields count as equal when both are null; the
     * boolean flag is compared last with plain inequality.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageEntity)) {
            return false;
        }
        MessageEntity other = (MessageEntity) obj;
        if (!Intrinsics.areEqual(messageId, other.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(from, other.from)) {
            return false;
        }
        if (!Intrinsics.areEqual(to, other.to)) {
            return false;
        }
        if (!Intrinsics.areEqual(type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(interval, other.interval)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(content, other.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(actions, other.actions)) {
            return false;
        }
        if (!Intrinsics.areEqual(historyLastShownTimestamp, other.historyLastShownTimestamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(historyLastShownSessionId, other.historyLastShownSessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(historyLastCancelTimestamp, other.historyLastCancelTimestamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(historyLastCancelSessionId, other.historyLastCancelSessionId)) {
            return false;
        }
        if (historyNeverShowAgain != other.historyNeverShowAgain) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts the usual 31-multiplier chain: id times 31, plus the hash of from, times 31, plus
        // the hash of to, times 31, then folds in type. A null from or to adds 0, and messageId is
        // hashed directly because the constructor refuses a null id.
        int typeHash = FloatUtils2.combineHash(type, ((to == null ? 0 : to.hashCode()) + (((from == null ? 0 : from.hashCode()) + (messageId.hashCode() * 31)) * 31)) * 31, 31);
        int intervalHash = FloatUtils2.combineHash(interval, typeHash, 31);
        String titleText = title;
        int i = 0;
        // Title may be null, so its hash falls back to 0 before the running total is multiplied by
        // 31.
        int hashCode = (intervalHash + (titleText == null ? 0 : titleText.hashCode())) * 31;
        int hashCode2 = FloatUtils2.combineHash(content, hashCode, 31);
        String actionsText = actions;
        int hashCode3 = actionsText == null ? 0 : actionsText.hashCode();
        Long shownTimestamp = historyLastShownTimestamp;
        int hashCode4 = shownTimestamp == null ? 0 : shownTimestamp.hashCode();
        String shownSessionId = historyLastShownSessionId;
        int hashCode5 = shownSessionId == null ? 0 : shownSessionId.hashCode();
        Long cancelTimestamp = historyLastCancelTimestamp;
        int hashCode6 = cancelTimestamp == null ? 0 : cancelTimestamp.hashCode();
        String cancelSessionId = historyLastCancelSessionId;
        // i starts at 0, so a null cancel session id adds nothing to the hash.
        if (cancelSessionId != null) {
            i = cancelSessionId.hashCode();
        }
        // Each remaining field hash is added to the accumulator, which is then multiplied by 31,
        // in field order. The flag adds 1 or 0 last and unmultiplied, so two entities that differ
        // only in historyNeverShowAgain have hashes exactly 1 apart.
        return ((((hashCode6 + ((hashCode5 + ((hashCode4 + ((hashCode3 + hashCode2) * 31)) * 31)) * 31)) * 31) + i) * 31) + (historyNeverShowAgain ? 1 : 0);
    }

    public final String toString() {
        // Labels the id as "id=", not by its field name, and prints null fields as "null".
        StringBuilder sb = new StringBuilder("MessageEntity(id=");
        sb.append(messageId);
        sb.append(", from=");
        sb.append(from);
        sb.append(", to=");
        sb.append(to);
        sb.append(", type=");
        sb.append(type);
        sb.append(", interval=");
        sb.append(interval);
        sb.append(", title=");
        sb.append(title);
        sb.append(", content=");
        sb.append(content);
        sb.append(", actions=");
        sb.append(actions);
        sb.append(", historyLastShownTimestamp=");
        sb.append(historyLastShownTimestamp);
        sb.append(", historyLastShownSessionId=");
        sb.append(historyLastShownSessionId);
        sb.append(", historyLastCancelTimestamp=");
        sb.append(historyLastCancelTimestamp);
        sb.append(", historyLastCancelSessionId=");
        sb.append(historyLastCancelSessionId);
        sb.append(", historyNeverShowAgain=");
        return TextUtils2.appendBoolean(sb, historyNeverShowAgain, ")");
    }

    public MessageEntity(String messageId, Long from, Long to, String type, String interval, String title, String content, String actions, Long historyLastShownTimestamp, String historyLastShownSessionId, Long historyLastCancelTimestamp, String historyLastCancelSessionId, boolean historyNeverShowAgain) {
        // A null id, type, interval or content makes this check throw before any field is set. The
        // id check reports the parameter as "id".
        Intrinsics.checkNotNullParameter(messageId, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(interval, "interval");
        Intrinsics.checkNotNullParameter(content, "content");
        this.messageId = messageId;
        this.from = from;
        this.to = to;
        this.type = type;
        this.interval = interval;
        this.title = title;
        this.content = content;
        this.actions = actions;
        this.historyLastShownTimestamp = historyLastShownTimestamp;
        this.historyLastShownSessionId = historyLastShownSessionId;
        this.historyLastCancelTimestamp = historyLastCancelTimestamp;
        this.historyLastCancelSessionId = historyLastCancelSessionId;
        this.historyNeverShowAgain = historyNeverShowAgain;
    }
}
