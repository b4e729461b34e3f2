package app.core;

/**
 * Suspend body that returns the StopArea nearest to the target within searchRadius, or null when
 * none is found.
 */
@z42(c = "de.rendavia.xixo.sdk.internal.transportation.trees.Tree$nearest$2", f = "Tree.kt", l = {}, m = "invokeSuspend")
final class NearestTreeSearch extends m89 implements dn3 {
    public final TransportTree tree;
    public final Coordinates target;
    public final double searchRadius;

    public NearestTreeSearch(TransportTree tree, Coordinates coordinates, double d, io1<? super NearestTreeSearch> continuation) {
        super(2, (io1) continuation);
        this.tree = tree;
        this.target = coordinates;
        this.searchRadius = d;
    }

    @Override
    public final io1<rba> h(Object value, io1<?> completion) {
        // Each call builds a fresh copy bound to the given completion, so no state is shared
        // between runs.
        return (io1<rba>) (io1) new NearestTreeSearch(this.tree, this.target, this.searchRadius, (io1) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((NearestTreeSearch) (Object) h((tp1) coroutineScope, (io1) continuation)).n(rba.a);
    }

    @Override
    public final Object n(Object obj) {
        vp1 coroutineSingletons = vp1.COROUTINE_SUSPENDED;
        mp0.H0(obj);
        KDTree kDTree = this.tree.kdTree;
        // a negative radius searches with a fixed large squared distance
        double maxDistanceSquared = this.searchRadius >= 0.0d ? this.searchRadius * this.searchRadius : 9E14;
        KDNode root = kDTree.root;
        // An empty tree has no root and yields null without searching.
        if (root != null) {
            // The projection is centred on the target, so distances are measured from it.
            ar6 pairFindNearest = kDTree.findNearest(root, this.target, maxDistanceSquared, new LocalProjection(this.target));
            // A null result means nothing lies within the bound.
            if (pairFindNearest != null) {
                return (StopArea) pairFindNearest.b;
            }
        }
        return null;
    }
}
