/*
 * Small sorted map that also freezes its keys: makeImmutable first calls makeImmutable on every
 * key in the array and overflow entries, then freezes the map itself.
 */
package app.core;

import java.util.Map;

public final class ImmutableSmallMap extends SmallSortedMap<Object, Object> {
    @Override
    public final void makeImmutable() {
        // Keys are frozen only while the map is still mutable; each key must be an
        // Immutables.Immutable, or the cast fails.
        if (!isImmutable) {
            for (int i = 0; i < this.entryList.size(); i++) {
                ((Immutables.Immutable) getArrayEntry(i).getKey()).makeImmutable();
            }
            for (Map.Entry<Object, Object> entry : getOverflowEntries()) {
                ((Immutables.Immutable) entry.getKey()).makeImmutable();
            }
        }
        super.makeImmutable();
    }

    public ImmutableSmallMap(int i) {
        super(i);
    }
}
