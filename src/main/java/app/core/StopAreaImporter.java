/*
 * SubtreePersister for stop-area trees, keyed by import id and external id. clearSubtree treats a
 * null id or the stop_area_tree_empty marker string as nothing to clear and returns Unit at once.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Intrinsics;

public final class StopAreaImporter extends SubtreePersister {
    @Override
    public final Object clearSubtree(String str, Continuation<? super Unit> continuation) {
        if (str == null || Intrinsics.areEqual(str, "xixo_sdk_stop_area_tree_empty")) {
            return Unit.INSTANCE;
        }
        throw null;
    }

    @Override
    public final Object deleteSubtree(String str, Continuation<? super Unit> continuation) {
        if (str != null && !Intrinsics.areEqual(str, "xixo_sdk_stop_area_tree_empty")) {
            throw null;
        }
        throw null;
    }

    @Override
    public final KDTreeNodeBase findNode(String str, String str2) {
        // Both ids must be non-null; they are combined into a StopAreaId, which is the key passed
        // to MapUtils.find.
        Intrinsics.checkNotNullParameter(str, "importId");
        Intrinsics.checkNotNullParameter(str2, "externalId");
        MapUtils.find(new StopAreaId(str, str2), null);
        throw null;
    }

    @Override
    public final Object storeSubtree(String str, String str2, KDTreeNodeBase kDTreeNodeBase, ContinuationImpl continuationImpl) {
        throw null;
    }
}
