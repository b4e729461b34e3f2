/*
 * Wraps a KTypeRef and forwards its arguments, classifier, nullability and hash code to it, adding
 * only its own equality rule and a prefixed toString.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KTypeProjection;

public final class KTypeWrapper implements KTypeRef {
    public final KTypeRef origin;

    public KTypeWrapper(KTypeRef kTypeRef) {
        Intrinsics.checkNotNullParameter(kTypeRef, "origin");
        this.origin = kTypeRef;
    }

    /**
     * Equal only when the other object is a KTypeWrapper whose origin equals this origin and both
     * classifiers are KeyedMatcher instances with equal mp0.c0 results; null, other types and any
     * other classifier give false.
     */
    @Override
    public final boolean equals(Object obj) {
        KTypeWrapper kTypeWrapper;
        KTypeRef kTypeRef;
        if (obj == null) {
            return false;
        }
        if (obj instanceof KTypeWrapper) {
            kTypeWrapper = (KTypeWrapper) obj;
        } else {
            kTypeWrapper = null;
        }
        if (kTypeWrapper != null) {
            kTypeRef = kTypeWrapper.origin;
        } else {
            kTypeRef = null;
        }
        if (!Intrinsics.areEqual(this.origin, kTypeRef)) {
            return false;
        }
        TicketEventMarker classifier = this.origin.getClassifier();
        if (classifier instanceof KeyedMatcher) {
            KTypeRef otherType;
            // obj has already passed the KTypeWrapper check, and KTypeWrapper implements KTypeRef,
            // so this cast succeeds and the classifier read below is the other wrapper's origin
            // classifier.
            if (obj instanceof KTypeRef) {
                otherType = (KTypeRef) obj;
            } else {
                otherType = null;
            }
            TicketEventMarker otherClassifier = null;
            if (otherType != null) {
                otherClassifier = otherType.getClassifier();
            }
            if (otherClassifier != null && otherClassifier instanceof KeyedMatcher) {
                return Intrinsics.areEqual(mp0.c0((KeyedMatcher) classifier), mp0.c0((KeyedMatcher) otherClassifier));
            }
        }
        return false;
    }

    @Override // app.core.KTypeRef
    public final List<KTypeProjection> getArguments() {
        return this.origin.getArguments();
    }

    @Override // app.core.KTypeRef
    public final TicketEventMarker getClassifier() {
        return this.origin.getClassifier();
    }

    /**
     * Hashing the origin agrees with equals, because equal wrappers must have equal origins.
     */
    @Override
    public final int hashCode() {
        return this.origin.hashCode();
    }

    @Override // app.core.KTypeRef
    public final boolean isMarkedNullable() {
        return this.origin.isMarkedNullable();
    }

    @Override
    public final String toString() {
        return "KTypeWrapper: " + this.origin;
    }
}
