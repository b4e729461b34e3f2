/*
 * Lets several threads agree on one decision per operation object. The first value stored into
 * _consensus by compare-and-set wins, and every caller of perform then completes with that same
 * value. Subclasses supply prepare, which proposes a decision, and complete, which applies the
 * agreed one.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ConsensusProposal<T> extends AtomicOperation {

    public static final AtomicReferenceFieldUpdater CONSENSUS = AtomicReferenceFieldUpdater.newUpdater(ConsensusProposal.class, Object.class, "_consensus");
    private volatile Object _consensus = ConsensusMarkers.NO_DECISION;

    /**
     * Decides once on the outcome for {@code affected}: the first proposal stored wins, later callers see it.
     */
    @Override
    public final Object perform(Object affected) {
        boolean decided;
        Object decision = CONSENSUS.get(this);
        Sentinel undecided = ConsensusMarkers.NO_DECISION;
        if (decision == undecided) {
            Sentinel proposed = prepare(affected);
            // Re-read after prepare because another thread may have decided while the proposal was
            // being built; in that case its decision wins and this proposal is dropped.
            decision = CONSENSUS.get(this);
            if (decision == undecided) {
                while (true) {
                    if (CONSENSUS.compareAndSet(this, undecided, proposed)) {
                        decided = true;
                        break;
                    } else if (CONSENSUS.get(this) != undecided) {
                        decided = false;
                        break;
                    }
                }
                if (decided) {
                    decision = proposed;
                } else {
                    decision = CONSENSUS.get(this);
                }
            }
        }
        complete((T) affected, decision);
        return decision;
    }

    public abstract void complete(T affected, Object decision);

    public abstract Sentinel prepare(Object affected);
}
