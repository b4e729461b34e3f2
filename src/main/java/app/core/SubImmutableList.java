/*
 * Read-only view of size elements of another ImmutableList, starting at offset. Every access
 * shifts its index by offset into delegate without copying elements, and isPartialView reports
 * that the view covers only part of its backing data.
 */
package app.core;

import javax.annotation.CheckForNull;

public final class SubImmutableList extends ImmutableList {
    public final ImmutableList delegate;
    public final transient int offset;
    public final transient int size;

    public SubImmutableList(ImmutableList delegate, int offset, int size) {
        this.delegate = delegate;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final Object get(int index) {
        // Bounds are checked against the view's size, not the delegate's. With offset 2 and size
        // 3, get(1) reads delegate index 3, and get(3) fails.
        DimensionUtils.checkElementIndex(index, size);
        return delegate.get(index + offset);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    @CheckForNull
    public final Object[] internalArray() {
        return delegate.internalArray();
    }

    @Override
    public final int internalArrayStart() {
        // The view's slice of the backing array begins offset places after the delegate's start.
        return delegate.internalArrayStart() + offset;
    }

    @Override
    public final int internalArrayEnd() {
        // Start plus offset plus size; with delegate start 0, offset 2 and size 3 the end is 5.
        return delegate.internalArrayStart() + offset + size;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        DimensionUtils.checkPositionIndexes(fromIndex, toIndex, size);
        // The nested range is taken from delegate directly, with both ends shifted by offset after
        // being checked against this view's size.
        return delegate.subList(fromIndex + offset, toIndex + offset);
    }
}
