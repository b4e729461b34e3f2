/*
 * Compose modifier node that provides values to visitors and looks them up through other nodes.
 * getModule supplies the values this node provides. transform starts at getNode().e and steps
 * through node.e within the chain of the current layout node. It then moves to v.y() and restarts
 * from that chain's d node. It returns the first value found under the visitor's key, or else
 * builds the visitor's default.
 */
package app.core;

import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.DelegatingNode;
import kotlin.jvm.internal.Intrinsics;

public interface TraversableModifierNode extends Transformer2, ModifierNodeProvider {
    /**
     * Returns EmptyKeyContext.INSTANCE unless an implementation overrides it; transform reads this
     * module for each candidate node it reaches.
     */
    default FontRequestCallback getModule() {
        return EmptyKeyContext.INSTANCE;
    }

    // Walks up the ancestor nodes and returns the first value provided for the visitor,
    // falling back to its default.
    @Override
    default Object transform(Visitor visitor) {
        Intrinsics.checkNotNullParameter(visitor, "<this>");
        // Throws IllegalArgumentException when getNode().m is false, before any traversal starts.
        if (!getNode().m) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (!getNode().m) {
            throw new IllegalStateException("visitAncestors called on an unattached node".toString());
        }
        androidx.compose.ui.Modifier.Node node = getNode().e;
        // v is the layout node this node is attached to; the outer loop replaces v with v.y() on
        // each round and stops when it becomes null.
        androidx.compose.ui.node.e v = DelegatableNodeKt.requireLayoutNode(this);
        while (v != null) {
            // A chain is scanned only when v.y.e.aggregateChildKindSet has bit 32 set, so chains
            // without that bit are skipped as a whole; within a chain, only nodes whose c has bit
            // 32 are examined.
            if ((v.y.e.aggregateChildKindSet & 32) != 0) {
                while (node != null) {
                    if ((node.c & 32) != 0) {
                        androidx.compose.ui.Modifier.Node r = node;
                        MutableVector<androidx.compose.ui.Modifier.Node> mutableVector = null;
                        // Examines r and, when r is a DelegatingNode, its delegates whose c has
                        // bit 32. A single match replaces r directly with no stack. With two or
                        // more matches, every match goes onto mutableVector and pop then supplies
                        // them one at a time. Example: matching delegates A and B set r to A, then
                        // push A and B and clear r.
                        while (r != null) {
                            if (r instanceof TraversableModifierNode) {
                                TraversableModifierNode traversableModifierNode = (TraversableModifierNode) r;
                                // A node of this interface ends the search only if its module
                                // contains the visitor; otherwise the search moves on to the next
                                // candidate.
                                if (traversableModifierNode.getModule().containsKey(visitor)) {
                                    return traversableModifierNode.getModule().get(visitor);
                                }
                            } else if ((r.c & 32) != 0 && (r instanceof DelegatingNode)) {
                                int i = 0;
                                for (androidx.compose.ui.Modifier.Node delegate = ((DelegatingNode) r).delegate; delegate != null; delegate = delegate.f) {
                                    if ((delegate.c & 32) != 0) {
                                        i++;
                                        if (i == 1) {
                                            r = delegate;
                                        } else {
                                            if (mutableVector == null) {
                                                // The vector is created only when a second matching
                                                // delegate appears, with an initial capacity of 16
                                                // nodes.
                                                androidx.compose.ui.Modifier.Node[] nodes = new androidx.compose.ui.Modifier.Node[16];
                                                mutableVector = new MutableVector<>();
                                                mutableVector.content = nodes;
                                                mutableVector.size = 0;
                                            }
                                            if (r != null) {
                                                mutableVector.add(r);
                                                r = null;
                                            }
                                            mutableVector.add(delegate);
                                        }
                                    }
                                }
                                // With exactly one match, continue re-examines the new r without
                                // popping from the vector.
                                if (i == 1) {
                                    continue;
                                }
                            }
                            r = DelegatableNodeKt.pop(mutableVector);
                        }
                    }
                    node = node.e;
                }
            }
            v = v.y();
            // When v.y() returns null, node also becomes null and the outer loop ends.
            androidx.compose.ui.node.m nodeChain = v != null ? v.y : null;
            node = nodeChain != null ? nodeChain.d : null;
        }
        // Reached only when no examined module contains the visitor; the default factory runs
        // again on every such call.
        return visitor.defaultFactory.invoke();
    }
}
