/*
 * Acts as the paged source for uploading check-in/out actions. fetchPage loads the user's rows
 * from the repository, toList encodes each row as a JSON key-value pair, and fetchItems removes
 * the given actions again. The methods share no state besides the repository, the upload factory
 * and the user id given to the constructor.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

/**
 * Pages through this user's stored check-in/out actions, turns them into key-value uploads, and
 * deletes the uploaded actions afterwards.
 */
public final class CiCoActionBatchSource implements PagedFetcher {

    public final LocalDataSource ciCoActionRepository;
    public final JsonHolder keyValueUploadFactory;
    public final String userId;

    public CiCoActionBatchSource(LocalDataSource ciCoActionRepository, JsonHolder keyValueUploadFactory, String userId) {
        Intrinsics.checkNotNullParameter(ciCoActionRepository, "ciCoActionRepository");
        Intrinsics.checkNotNullParameter(keyValueUploadFactory, "keyValueUploadFactory");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.ciCoActionRepository = ciCoActionRepository;
        this.keyValueUploadFactory = keyValueUploadFactory;
        this.userId = userId;
    }

    @Override
    public final Object fetchItems(List items, Continuation continuation, boolean isLast) {
        ciCoActionRepository.delete(new ArrayList(items));
        return Unit.INSTANCE;
    }

    @Override
    public final Object fetchPage(int page, Continuation continuation) {
        // The page number is handed on as the row limit. The query returns the user's oldest
        // actions first, so a row drops out of later results only once it is deleted.
        return ciCoActionRepository.loadItems(page, userId, continuation);
    }

    @Override
    public final ArrayList toList(List items) {
        ArrayList<KeyValuePairDto> destination = new ArrayList<>(items.size());
        for (CiCoAction action : (List<CiCoAction>) items) {
            // LinkedHashMap keeps insertion order, so the JSON keys come out in this order.
            Map<String, JsonElement> fields = new LinkedHashMap<>();
            fields.put("action", JsonElementKt.JsonPrimitive(action.actionType.name()));
            // JsonPrimitive of a null value yields JSON null, so a missing value keeps its key
            // with null. For example, a create() action without coordinates encodes as
            // {"action":"CHECK_OUT","latitude":null,...}.
            fields.put("latitude", JsonElementKt.JsonPrimitive(action.latitude));
            fields.put("longitude", JsonElementKt.JsonPrimitive(action.longitude));
            fields.put("recordingId", JsonElementKt.JsonPrimitive(action.recordingId));
            fields.put("stationId", JsonElementKt.JsonPrimitive(action.stationId));
            fields.put("manualStationSelection", JsonElementKt.JsonPrimitive(action.manualStationSelection));
            fields.put("actionName", JsonElementKt.JsonPrimitive(action.actionName == null ? null : action.actionName.name()));
            fields.put("stationSignalOrigin", JsonElementKt.JsonPrimitive(action.stationSignalOrigin == null ? null : action.stationSignalOrigin.name()));
            String value = keyValueUploadFactory.json.encodeToString(JsonObject.Companion.serializer(), new JsonObject(fields));
            // Each action becomes a "CICO_ACTION" entry stamped with its own time.
            destination.add(new KeyValuePairDto("CICO_ACTION", value, action.timestamp));
        }
        return destination;
    }
}
