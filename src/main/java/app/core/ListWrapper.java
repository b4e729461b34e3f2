package app.core;

import java.util.ArrayList;

/**
 * Holds a snapshot copy of a list plus a count; frozen is always false here.
 */
public final class ListWrapper {
    public final int count;
    public final boolean frozen;
    public final ArrayList items;

    public ListWrapper(int count, ArrayList list) {
        this.items = new ArrayList(list);
        this.count = count;
        this.frozen = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ListWrapper) {
            ListWrapper listWrapper = (ListWrapper) obj;
            // count is ignored, so wrappers with equal items but different counts are equal. This
            // matches hashCode, which also leaves count out.
            return this.items.equals(listWrapper.items) && this.frozen == listWrapper.frozen;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.valueOf(this.frozen).hashCode() ^ this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "{ " + this.items + " }";
    }
}
