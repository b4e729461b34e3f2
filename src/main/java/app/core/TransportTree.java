/*
 * Pairs a KD tree of stop areas with an import id and runs queries on that tree off the caller's
 * thread. queryInRange and searchRadius each switch to Dispatchers.getDefault() with withContext,
 * and suspend until the tree work finishes. Identity is the import id alone: equals and hashCode
 * ignore the tree, so two instances with the same id but different trees compare equal.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlin.ResultKt;

public final class TransportTree {
    public final String importId;
    public final KDTree kdTree;

    /**
     * Checks both arguments for null and keeps the given tree reference itself.
     */
    public TransportTree(String str, KDTree kDTree) {
        Intrinsics.checkNotNullParameter(str, "importId");
        Intrinsics.checkNotNullParameter(kDTree, "kdTree");
        this.importId = str;
        this.kdTree = kDTree;
    }

    /**
     * Collects stop areas inside bounds on Dispatchers.getDefault(), off the caller's thread. A tree
     * with a null root returns an empty list rather than null. Each call returns a new ArrayList.
     */
    public final Object queryInRange(final Bounds bounds, Continuation<? super Collection<StopArea>> continuation) {
        @DebugMetadata(c = "de.rendavia.xixo.sdk.internal.transportation.trees.Tree$inRange$2", f = "Tree.kt", l = {}, m = "invokeSuspend")
        final class InRangeBlock extends SuspendLambda implements Function2<Object, Object, Object> {
            public InRangeBlock(Continuation<? super InRangeBlock> continuation2) {
                super(2, (Continuation) continuation2);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
                return (Continuation<Unit>) (Continuation) new InRangeBlock((Continuation) continuation2);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((InRangeBlock) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure, before any tree work
                // begins.
                ResultKt.throwOnFailure(obj);
                KDTree tree = TransportTree.this.kdTree;
                tree.getClass();
                Bounds target = bounds;
                // A null bounds fails here, inside the background context, and the caller sees the
                // exception from the suspending call.
                Intrinsics.checkNotNullParameter(target, "target");
                ArrayList list = new ArrayList();
                KDTreeNodeBase root = tree.getRoot();
                if (root != null) {
                    tree.collectInBounds(root, list, target);
                }
                return list;
            }
        }
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getDefault(), new InRangeBlock(null), continuation);
    }

    public final Object searchRadius(Coordinates geoCoordinates, double d, Continuation<? super StopArea> continuation) {
        // Delegates to NearestTreeSearch with this tree, the coordinates and d, on the same
        // default dispatcher. The result is a single StopArea rather than a collection.
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getDefault(), new NearestTreeSearch(this, geoCoordinates, d, null), continuation);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares runtime classes exactly, then compares import ids.
        if (obj == null || !Intrinsics.areEqual(TransportTree.class, obj.getClass())) {
            return false;
        }
        return Intrinsics.areEqual(this.importId, ((TransportTree) obj).importId);
    }

    @Override
    public int hashCode() {
        return this.importId.hashCode();
    }
}
