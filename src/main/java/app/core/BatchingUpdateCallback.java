package app.core;

import android.annotation.SuppressLint;

/**
 * Merges back-to-back calls of the same kind into one delegate call. State 0 means nothing is
 * pending, 1 means pending onInserted, 2 means pending onRemoved, and 3 means pending onChanged. Callers must call
 * dispatchPending at the end, or the last batch is never forwarded.
 */
public final class BatchingUpdateCallback implements ListUpdateCallback {
    public final ListUpdateCallback delegate;
    public int count = -1;
    public int startPosition = -1;
    public int state = 0;
    public Object payload = null;

    public BatchingUpdateCallback(ListUpdateCallback listUpdateCallback) {
        this.delegate = listUpdateCallback;
    }

    @Override
    public final void onMoved(int i, int i2) {
        // Calls to onMoved are never batched. The pending batch is flushed first so the delegate still
        // sees calls in order.
        dispatchPending();
        this.delegate.onMoved(i, i2);
    }

    @Override
    public final void onInserted(int i, int i2) {
        int i3;
        // Merges when the new position lies within [start, start + count]. For example, a pending
        // (5, 3) followed by onInserted(7, 2) becomes (5, 5).
        if (this.state == 1 && i >= (i3 = this.startPosition)) {
            int i4 = this.count;
            if (i <= i3 + i4) {
                this.count = i4 + i2;
                this.startPosition = Math.min(i, i3);
                return;
            }
        }
        dispatchPending();
        this.startPosition = i;
        this.count = i2;
        this.state = 1;
    }

    @Override
    public final void onRemoved(int i, int i2) {
        if (this.state == 2) {
            int i3 = this.startPosition;
            // Merges when the pending start lies within [i, i + i2]. For example, a pending (10,
            // 3) followed by onRemoved(8, 2) becomes (8, 5).
            if (i3 >= i) {
                if (i3 <= i + i2) {
                    this.count += i2;
                    this.startPosition = i;
                    return;
                }
            }
        }
        dispatchPending();
        this.startPosition = i;
        this.count = i2;
        this.state = 2;
    }

    @Override
    @SuppressLint({"UnknownNullness"})
    public final void onChanged(int i, int i2, Object obj) {
        int i3;
        // Merges only ranges that overlap or touch and carry the same payload object, compared by
        // identity. For example, a pending (4, 2) followed by onChanged(6, 3) becomes (4, 5).
        if (this.state != 3 || i > (i3 = this.startPosition + this.count) || i + i2 < this.startPosition || this.payload != obj) {
            dispatchPending();
            this.startPosition = i;
            this.count = i2;
            this.payload = obj;
            this.state = 3;
            return;
        }
        int i4 = this.startPosition;
        this.startPosition = Math.min(i, i4);
        this.count = Math.max(i3, i + i2) - this.startPosition;
    }

    public final void dispatchPending() {
        int i = this.state;
        if (i == 0) {
            return;
        }
        ListUpdateCallback listUpdateCallback = this.delegate;
        if (i == 1) {
            listUpdateCallback.onInserted(this.startPosition, this.count);
        } else if (i == 2) {
            listUpdateCallback.onRemoved(this.startPosition, this.count);
        } else if (i == 3) {
            listUpdateCallback.onChanged(this.startPosition, this.count, this.payload);
        }
        // startPosition and count keep stale values, which are ignored while state is 0.
        this.payload = null;
        this.state = 0;
    }
}
