/*
 * Stores k-d tree nodes as JSON text in rows keyed by an external id and an import id. The
 * injected repository does the storage and Json does the encoding. findNode loads and decodes a
 * row, and storeSubtree encodes and saves one. clearSubtree calls syncAll for a null or reserved
 * marker key and fetchByKey for any other key, while deleteSubtree skips those keys and otherwise
 * calls deleteByKey. Each suspending call returns COROUTINE_SUSPENDED unchanged when the
 * repository suspends, and Unit once it has finished.
 */
package app.core;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.io.IOException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;

public final class SqlStationTreeStore extends SubtreePersister {
    public final SyncRepository dao;
    public final Json json;

    public SqlStationTreeStore(SyncRepository syncRepository, Json json2) {
        Intrinsics.checkNotNullParameter(syncRepository, "dao");
        Intrinsics.checkNotNullParameter(json2, "json");
        this.dao = syncRepository;
        this.json = json2;
    }

    @Override
    public final KDTreeNodeBase findNode(String importId, String externalId) {
        Intrinsics.checkNotNullParameter(importId, "importId");
        Intrinsics.checkNotNullParameter(externalId, "externalId");
        // The repository takes the external id first, the reverse of this method's parameter
        // order.
        KdNodeEntity findEntry = this.dao.findEntry(externalId, importId);
        if (findEntry == null) {
            // A missing row gives null without any decoding.
            return null;
        }
        try {
            // lets the catch below wrap an IOException the decoder may throw undeclared
            if (false) {
                throw (IOException) null;
            }
            Json json2 = this.json;
            // The nullable serializer lets a node stored as JSON null decode back to null.
            return json2.decodeFromString(BuiltinSerializersKt.getNullable(KDTreeNodeBase.Companion.serializer()), findEntry.serializedKDNode);
        } catch (IOException e) {
            // Only IOException is wrapped; other exceptions from decoding are not caught here.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Object storeSubtree(String importId, String externalId, KDTreeNodeBase node, Continuation<? super Unit> continuation) {
        // The external id goes before the import id, and a null node is encoded as JSON null.
        Object saveEntry = this.dao.saveEntry(new KdNodeEntity(externalId, importId, this.json.encodeToString(BuiltinSerializersKt.getNullable(KDTreeNodeBase.Companion.serializer()), node)), continuation);
        return saveEntry == CoroutineSingletons.COROUTINE_SUSPENDED ? saveEntry : Unit.INSTANCE;
    }

    @Override
    public final Object clearSubtree(String str, Continuation<? super Unit> continuation) {
        Unit unit;
        // A null key and the reserved marker string both take the syncAll path; any other key goes
        // to fetchByKey.
        if (str == null || Intrinsics.areEqual(str, "xixo_sdk_stop_area_tree_empty")) {
            Object syncAll = this.dao.syncAll(continuation);
            if (syncAll == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return syncAll;
            }
            unit = Unit.INSTANCE;
        } else {
            Object fetchByKey = this.dao.fetchByKey(str, continuation);
            if (fetchByKey == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return fetchByKey;
            }
            unit = Unit.INSTANCE;
        }
        return unit;
    }

    @Override
    public final Object deleteSubtree(String str, Continuation<? super Unit> continuation) {
        Unit unit;
        // A null key or the marker key deletes nothing and returns Unit at once, without
        // suspending.
        if (str == null || Intrinsics.areEqual(str, "xixo_sdk_stop_area_tree_empty")) {
            unit = Unit.INSTANCE;
        } else {
            Object deleteByKey = this.dao.deleteByKey(str, continuation);
            if (deleteByKey == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return deleteByKey;
            }
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
