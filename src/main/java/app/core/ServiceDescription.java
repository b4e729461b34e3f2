package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Any two instances are equal, since the compared values are constant nulls; toString is a fixed
 * string.
 */
public final class ServiceDescription {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ServiceDescription) && Intrinsics.areEqual(null, null) && Intrinsics.areEqual(null, null);
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        return "ServiceDescription(type=null, serviceIdentifier=null, displayName=null, status=null)";
    }
}
