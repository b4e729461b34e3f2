/*
 * On cancel, tears down everything the subcomposition holds: each active slot's composition is
 * disposed, all children of the root node are removed, and the maps, reusable pool and counters
 * are reset before checkConsistency runs.
 */
package app.core;

import androidx.compose.ui.node.LayoutNode;

import java.util.Iterator;
import java.util.LinkedHashMap;
import androidx.compose.runtime.Composition;

public final class SubcompositionDisposer implements Cancellable2 {

    public final SubcompositionHolder stateHolder;

    public SubcompositionDisposer(SubcompositionHolder stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override
    public final void cancel() {
        Subcomposition subcomposition = ((SubcompositionState) stateHolder.getValue()).getSubcomposition();
        LayoutNode root = subcomposition.root;
        // Remeasure requests are ignored while children are removed and are re-enabled before the
        // bookkeeping is reset.
        root.ignoreRemeasureRequests = true;
        LinkedHashMap linkedHashMap = subcomposition.activeNodes;
        Iterator it = linkedHashMap.values().iterator();
        while (it.hasNext()) {
            Composition composition = ((Subcomposition.Slot) it.next()).composition;
            if (composition != null) {
                composition.dispose();
            }
        }
        root.removeAll();
        root.ignoreRemeasureRequests = false;
        linkedHashMap.clear();
        subcomposition.reusablePool.clear();
        // Counts drop to zero together with the cleared maps and pool so checkConsistency sees
        // matching state.
        subcomposition.reusableCount = 0;
        subcomposition.activeCount = 0;
        subcomposition.precomposed.clear();
        subcomposition.checkConsistency();
    }
}
