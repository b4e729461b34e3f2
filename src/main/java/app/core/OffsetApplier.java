/*
 * Wraps another NodeEditor and shifts the indices of inserts, moves and removes by offset only
 * while level is 0. level counts down calls not yet matched by up, and below the top level indices
 * pass through unchanged. current is passed straight to the wrapped editor, clear always raises an
 * error, and so does an up with no matching down.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * A decorator that offsets inserts, moves and removes by a fixed offset as long as no
 * {@link #down} is pending.
 */
public final class OffsetApplier<N> implements NodeEditor<N> {
    /**
     * Count of down calls not yet matched by up; 0 means top level.
     */
    public int level;
    public final NodeEditor<N> applier;
    public final int offset;

    public OffsetApplier(NodeEditor<N> applier, int offset) {
        Intrinsics.checkNotNullParameter(applier, "applier");
        this.applier = applier;
        this.offset = offset;
    }

    @Override
    public final N current() {
        return applier.current();
    }

    @Override
    public final void insertTopDown(int index, N instance) {
        // Example: offset 3 at level 0 turns index 2 into 5; after one down, index 2 stays 2.
        int effectiveIndex = index + (level == 0 ? offset : 0);
        applier.insertTopDown(effectiveIndex, instance);
    }

    @Override
    public final void down(N node) {
        level++;
        applier.down(node);
    }

    @Override
    public final void clear() {
        ComposeErrors.raise("Clear is not valid on OffsetApplier".toString());
        throw null;
    }

    @Override
    public final void move(int from, int to, int count) {
        int offset;
        if (level == 0) {
            offset = this.offset;
        } else {
            offset = 0;
        }
        // Both source and target are shifted by the same amount, so the count is passed on
        // unchanged.
        int effectiveFrom = from + offset;
        int effectiveTo = to + offset;
        applier.move(effectiveFrom, effectiveTo, count);
    }

    @Override
    public final void remove(int index, int count) {
        int effectiveIndex = index + (level == 0 ? offset : 0);
        applier.remove(effectiveIndex, count);
    }

    @Override
    public final void up() {
        int level = this.level;
        // Keeps level from going negative, since each up must pair with an earlier down.
        if (level <= 0) {
            ComposeErrors.raise("OffsetApplier up called with no corresponding down".toString());
            throw null;
        }
        level--;
        this.level = level;
        applier.up();
    }

    @Override
    public final void insertBottomUp(int index, N instance) {
        int effectiveIndex = index + (level == 0 ? offset : 0);
        applier.insertBottomUp(effectiveIndex, instance);
    }
}
