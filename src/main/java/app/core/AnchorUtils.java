/*
 * Helpers for anchored dragging. findClosestAnchor picks, from a map of keys to anchor positions,
 * the nearest anchor ahead of a position in a given direction. animateToAnchor starts a
 * default-priority drag toward a target anchor and reports whether it suspended. Neither keeps
 * state between calls.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AnchorUtils {
    /**
     * Values must be Numbers giving positions. With forward the distance is anchor minus position,
     * otherwise position minus anchor. Example: anchors 0, 100 and 200 at position 120 going
     * forward give distances -120, -20 and 80; the first two become infinite, so the key of 200 is
     * returned.
     */
    public static final Object findClosestAnchor(Map map, float position, boolean forward) {
        if (map.isEmpty()) {
            throw new IllegalArgumentException("The anchors were empty when trying to find the closest anchor".toString());
        }
        Iterator it = ((Iterable) map.entrySet()).iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException();
        }
        Object entry = it.next();
        if (it.hasNext()) {
            float floatValue = ((Number) ((Map.Entry) entry).getValue()).floatValue();
            if (forward) {
                floatValue -= position;
            } else {
                floatValue = position - floatValue;
            }
            // Anchors lying behind the position in the search direction count as infinitely far away.
            if (floatValue < 0.0f) {
                floatValue = Float.POSITIVE_INFINITY;
            }
            do {
                Object candidate = it.next();
                float floatValue2 = ((Number) ((Map.Entry) candidate).getValue()).floatValue();
                if (forward) {
                    floatValue2 -= position;
                } else {
                    floatValue2 = position - floatValue2;
                }
                if (floatValue2 < 0.0f) {
                    floatValue2 = Float.POSITIVE_INFINITY;
                }
                // Only a strictly smaller distance replaces the current pick, so ties keep the
                // earliest entry in iteration order. When every distance is infinite, the first
                // entry is returned.
                if (Float.compare(floatValue, floatValue2) > 0) {
                    entry = candidate;
                    floatValue = floatValue2;
                }
            } while (it.hasNext());
        }
        return ((Map.Entry) entry).getKey();
    }

    public static final Object animateToAnchor(final float velocity, final DraggableAnchorsState anchorsState, final Object target, Continuation continuation) {
        AnchoredDragAnimation anchoredDragAnimation = new AnchoredDragAnimation(velocity, anchorsState, target, null);
        MutationPriority priority = MutationPriority.Default;
        Object obj3 = CoroutineContextFactory.runScoped(new AnchoredDragBlock(target, anchorsState, priority, anchoredDragAnimation, null), continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (obj3 != coroutineSingletons) {
            obj3 = Unit.a;
        }
        if (obj3 != coroutineSingletons) {
            obj3 = Unit.a;
        }
        // Any result that is not the suspension marker is mapped to Unit; the marker is passed
        // back so the caller's coroutine can resume later.
        if (obj3 == coroutineSingletons) {
            return obj3;
        } else {
            return Unit.a;
        }
    }
}
