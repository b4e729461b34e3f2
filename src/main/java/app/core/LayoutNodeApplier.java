/*
 * Applies tree edits by casting stored objects to androidx.compose.ui.node.e and forwarding calls.
 * Inserts, moves and removals go to the object in value, while clear and onEndChanges use
 * initialValue, the object given to the constructor.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutNodeApplier extends UndoableValue {
    public LayoutNodeApplier(androidx.compose.ui.node.e root) {
        super(root);
        Intrinsics.checkNotNullParameter(root, "root");
    }

    @Override
    public final void clear() {
        ((androidx.compose.ui.node.e) this.initialValue).S();
    }

    @Override
    public final void insertBottomUp(int index, Object obj) {
        androidx.compose.ui.node.e instance = (androidx.compose.ui.node.e) obj;
        Intrinsics.checkNotNullParameter(instance, "instance");
        ((androidx.compose.ui.node.e) this.value).D(index, instance);
    }

    @Override
    public final void insertTopDown(int index, Object obj) {
        // Only checks the argument for null; insertion happens in insertBottomUp.
        Intrinsics.checkNotNullParameter((androidx.compose.ui.node.e) obj, "instance");
    }

    @Override
    public final void move(int from, int to, int count) {
        ((androidx.compose.ui.node.e) this.value).N(from, to, count);
    }

    @Override
    public final void onEndChanges() {
        androidx.compose.ui.node.r owner = ((androidx.compose.ui.node.e) this.initialValue).i;
        // Field i may be null, in which case t is not called.
        if (owner != null) {
            owner.t();
        }
    }

    @Override
    public final void remove(int index, int count) {
        ((androidx.compose.ui.node.e) this.value).T(index, count);
    }

    /**
     * Unlike the other constructor, this one accepts any Object and does no null check.
     */
    public LayoutNodeApplier(Object root) {
        super(root);
    }
}
