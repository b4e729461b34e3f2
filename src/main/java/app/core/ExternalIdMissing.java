/*
 * Predicate over StopAreaId that yields true when getExternalId() is null; ExternalIdPresent gives
 * the opposite answer for the same id.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ExternalIdMissing extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        StopAreaId stopAreaId = (StopAreaId) obj;
        Intrinsics.checkNotNullParameter(stopAreaId, "it");
        return Boolean.valueOf(Intrinsics.areEqual(stopAreaId.getExternalId(), null));
    }

    protected ExternalIdMissing() {
        super(0);
    }
}
