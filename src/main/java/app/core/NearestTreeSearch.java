/*
 * Suspendable task that finds the stop area nearest to a target coordinate in a transport tree's
 * k-d tree, within a search radius. A caller starts it through invoke, which builds a fresh copy
 * holding the same tree, target and radius and runs its body at once. The body never suspends. It
 * returns the found StopArea, or null when the tree has no root or nothing lies within range.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "de.rendavia.xixo.sdk.internal.transportation.trees.Tree$nearest$2", f = "Tree.kt", l = {}, m = "invokeSuspend")
final class NearestTreeSearch extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TransportTree tree;
    public final Coordinates target;
    public final double searchRadius;

    // The 2 passed to the superclass is the lambda's arity, matching the scope and continuation
    // arguments of invoke.
    public NearestTreeSearch(TransportTree tree, Coordinates coordinates, double d, kotlin.coroutines.Continuation<? super NearestTreeSearch> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.tree = tree;
        this.target = coordinates;
        this.searchRadius = d;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new NearestTreeSearch(this.tree, this.target, this.searchRadius, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((NearestTreeSearch) (Object) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        KDTree kDTree = this.tree.kdTree;
        // a negative radius searches with a fixed large squared distance
        double maxDistanceSquared = this.searchRadius >= 0.0d ? this.searchRadius * this.searchRadius : 9E14;
        KDTreeNodeBase root = kDTree.getRoot();
        if (root != null) {
            Pair<Double, StopArea> pairFindNearest = kDTree.findNearest(root, this.target, maxDistanceSquared, new LocalProjection(this.target));
            if (pairFindNearest != null) {
                return pairFindNearest.getSecond();
            }
        }
        return null;
    }
}
