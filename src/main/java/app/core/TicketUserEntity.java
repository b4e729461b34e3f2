/*
 * An immutable record of an id, a non-null data string and an icon flag, with equals and hashCode
 * over all three fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class TicketUserEntity {
    private final String data;
    private final boolean hasIcon;
    private final long id;

    public TicketUserEntity(long id, String data, boolean hasIcon) {
        // data is checked here, so hashCode can call data.hashCode() without a null test.
        Intrinsics.checkNotNullParameter(data, "data");
        this.id = id;
        this.data = data;
        this.hasIcon = hasIcon;
    }

    public final String getData() {
        return this.data;
    }

    public final boolean getHasIcon() {
        return this.hasIcon;
    }

    public final long getId() {
        return this.id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketUserEntity)) {
            return false;
        }
        TicketUserEntity ticketUserEntity = (TicketUserEntity) obj;
        if (this.id != ticketUserEntity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, ticketUserEntity.data)) {
            return false;
        }
        if (this.hasIcon == ticketUserEntity.hasIcon) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // hash = (data.hashCode() + Long.hashCode(id) * 31) * 31 + (hasIcon ? 1 : 0). For example,
        // with id 1 and data hash h, this is (h + 31) * 31, plus 1 when there is an icon.
        int result = (this.data.hashCode() + Long.hashCode(this.id) * 31) * 31;
        boolean hasIcon = this.hasIcon;
        if (hasIcon) {
            hasIcon = true;
        }
        return result + (hasIcon ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "TicketUserEntity(id=" + this.id + ", data=" + this.data + ", hasIcon=" + this.hasIcon + ")";
    }
}
