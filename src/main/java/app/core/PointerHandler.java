/*
 * Builds and drives a tree of pointer-input hit paths under root. dispatchPointerInput records one
 * path for a pointer: it walks the given nodes in order, reuses a matching child at each level and
 * adds the pointer id to it, and after the first miss it creates a chain of new nodes for the
 * rest. dispatchChanges then sends one change set through the tree in a fixed order: the root
 * pass, the main pass over each top-level node, the final pass over each top-level node, and then
 * removal of detached nodes.
 */
package app.core;

import androidx.annotation.NonNull;
import java.util.Map;
import androidx.compose.runtime.collection.MutableVector;
import kotlin.jvm.internal.Intrinsics;

public final class PointerHandler {

    public final Timeline rootCoordinates;

    /**
     * Root of the hit path tree; every path that dispatchPointerInput builds hangs below it.
     */
    public final HitPathRoot root = new HitPathRoot();

    public PointerHandler(@NonNull final androidx.compose.ui.node.c rootCoordinates) {
        this.rootCoordinates = rootCoordinates;
    }

    public final void dispatchPointerInput(final long pointerId, @NonNull final PointerInputNodes pointerInputNodes) {
        // Stays true while each node so far matched an existing child. After the first miss it
        // turns false and all later nodes are created fresh, because a new node has no children to
        // search.
        boolean isHitNodeInMap = true;
        // Descends one level per matched node; new nodes are attached below the last parent.
        HitPathRoot parent = this.root;
        final int pointerInputNodesSize = pointerInputNodes.size;
        for (int index = 0; index < pointerInputNodesSize; index += 1) {
            final androidx.compose.ui.Modifier.Node pointerInputNode = (androidx.compose.ui.Modifier.Node) pointerInputNodes.get(index);
            HitPathNode hitNode = null;
            if (isHitNodeInMap) {
                final MutableVector<HitPathNode> rootNodes = parent.rootNodes;
                final int n = rootNodes.size;
                if (n > 0) {
                    final Object[] rootNodesContent = rootNodes.content;
                    int k = 0;
                    do {
                        final Object item = rootNodesContent[k];
                        // Children are matched by equality of their Modifier.Node, not by
                        // position.
                        if (Intrinsics.areEqual(((HitPathNode) item).pointerInputNode, pointerInputNode)) {
                            hitNode = (HitPathNode) item;
                            break;
                        }
                        k += 1;
                    } while (k < n);
                }
                if (hitNode != null) {
                    hitNode.hit = true;
                    final PointerId pointerId2 = new PointerId(pointerId);
                    final MutableVector<PointerId> pointerIds = hitNode.pointerIds;
                    // Adds the id only if it is missing, so repeated calls for the same pointer do
                    // not list it twice.
                    if (!pointerIds.contains(pointerId2)) {
                        pointerIds.add(new PointerId(pointerId));
                    }
                    parent = hitNode;
                    continue;
                } else {
                    isHitNodeInMap = false;
                }
            }
            // For example, with nodes [A, B, C] where A and B already sit under root but C does
            // not, A and B are reused and marked hit, and a new C carrying this pointer id is
            // added under B.
            HitPathNode newNode = new HitPathNode(pointerInputNode);
            final PointerId pointerId2 = new PointerId(pointerId);
            newNode.pointerIds.add(pointerId2);
            final MutableVector<HitPathNode> rootNodes3 = parent.rootNodes;
            rootNodes3.add(newNode);
            parent = newNode;
        }
    }

    public final boolean dispatchChanges(@NonNull final FontTable eventType, final boolean totalHit) {
        HitPathRoot root = this.root;
        final Map<PointerId, Placeable2> changes = eventType.map;
        final Timeline parentCoordinates = this.rootCoordinates;
        // If the root pass returns false, the method returns false at once, skipping both passes
        // and removeDetachedNodes.
        if (!root.dispatchRootChanges(changes, parentCoordinates, eventType, totalHit)) {
            return false;
        }
        Intrinsics.checkNotNullParameter(changes, "changes");
        Intrinsics.checkNotNullParameter(parentCoordinates, "parentCoordinates");
        final boolean n = true;
        boolean dispatchedToItem = false;
        final MutableVector<HitPathNode> rootNodes = root.rootNodes;
        final int rootNodesSize = rootNodes.size;
        if (rootNodesSize > 0) {
            int k = 0;
            final Object[] rootNodesContent = rootNodes.content;
            do {
                final Object item = rootNodesContent[k];
                // The node's main pass is called before the || check, so every top-level node runs
                // even after an earlier one returned true. dispatchedToItem ends true if any of
                // them returned true.
                if ((((HitPathNode) item).dispatchMainEventPass(changes, parentCoordinates, eventType, totalHit)) || dispatchedToItem) {
                    dispatchedToItem = n;
                }
                k += 1;
            } while (k < rootNodesSize);
        }
        boolean dispatchedFinal = false;
        final int n2 = rootNodes.size;
        if (n2 > 0) {
            int k = 0;
            final Object[] rootNodesContent = rootNodes.content;
            do {
                final Object item = rootNodesContent[k];
                // Every top-level node gets its final pass in the same way, and dispatchedFinal
                // records whether any of them returned true.
                if (((HitPathNode) item).dispatchFinalEventPass(eventType) || dispatchedFinal) {
                    dispatchedFinal = n;
                }
                k += 1;
            } while (k < n2);
        }
        // Detached nodes are removed only after both passes have covered the whole list, so no
        // node is dropped mid-iteration.
        root.removeDetachedNodes(eventType);
        // Returns true when any top-level node reported true in either the main or the final pass.
        if (!dispatchedFinal && !dispatchedToItem) {
            return false;
        } else {
            return true;
        }
    }
}
