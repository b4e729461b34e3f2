/*
 * Describes a message box by its type, an optional countdown time and optional left and right
 * actions, with value-style equality, hashing and string form.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class MessageBox {
    public final MessageAction2 actionLeft;
    public final MessageAction2 actionRight;
    public final Long countdownTime;
    public final MessageType type;

    public MessageBox(MessageType type, Long countdownTime, MessageAction2 actionLeft, MessageAction2 actionRight) {
        // Only type is checked for null; countdownTime and both actions may be null.
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.countdownTime = countdownTime;
        this.actionLeft = actionLeft;
        this.actionRight = actionRight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageBox)) {
            return false;
        }
        MessageBox messageBox = (MessageBox) obj;
        // All four fields must match, each compared with areEqual, so two null values count as
        // equal.
        return Intrinsics.areEqual(this.type, messageBox.type) && Intrinsics.areEqual(this.countdownTime, messageBox.countdownTime) && Intrinsics.areEqual(this.actionLeft, messageBox.actionLeft) && Intrinsics.areEqual(this.actionRight, messageBox.actionRight);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain in which a null field adds 0 and each action adds only the hash of
        // its text. With no countdown and no actions, for example, the result is the type's hash
        // times 29791, which is 31 cubed.
        int iHashCode = this.type.hashCode() * 31;
        Long l = this.countdownTime;
        int iHashCode2 = (iHashCode + (l == null ? 0 : l.hashCode())) * 31;
        MessageAction2 left = this.actionLeft;
        int iHashCode3 = (iHashCode2 + (left == null ? 0 : Integer.hashCode(left.text))) * 31;
        MessageAction2 right = this.actionRight;
        return iHashCode3 + (right != null ? Integer.hashCode(right.text) : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MessageBox(type=");
        sb.append(this.type);
        sb.append(", countdownTime=");
        sb.append(this.countdownTime);
        sb.append(", actionLeft=");
        sb.append(this.actionLeft);
        sb.append(", actionRight=");
        sb.append(this.actionRight);
        sb.append(")");
        return sb.toString();
    }
}
