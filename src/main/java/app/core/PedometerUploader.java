/*
 * Adapts stored pedometer records to a paged upload. fetchPage reads one page of the user's
 * tickets from the dao, filtered by the barrier's instant when one is set. fetchItems passes a
 * batch to the dao's saveTickets. toList turns records into key-value upload entries. The
 * suspending calls follow the Kotlin coroutine convention of returning COROUTINE_SUSPENDED while
 * unfinished.
 */
package app.core;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;

public final class PedometerUploader implements PagedFetcher {
    public final PedometerRepository pedometerDataRepository;
    public final JsonHolder keyValueUploadFactory;
    public final String userId;
    public final LogUploader uploadBarrier;

    public PedometerUploader(
            PedometerRepository pedometerDataRepository,
            JsonHolder keyValueUploadFactory,
            String userId,
            LogUploader uploadBarrier
    ) {
        // Null arguments fail immediately with an exception naming the parameter.
        Intrinsics.checkNotNullParameter(pedometerDataRepository, "pedometerDataRepository");
        Intrinsics.checkNotNullParameter(keyValueUploadFactory, "keyValueUploadFactory");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(uploadBarrier, "uploadBarrier");
        this.pedometerDataRepository = pedometerDataRepository;
        this.keyValueUploadFactory = keyValueUploadFactory;
        this.userId = userId;
        this.uploadBarrier = uploadBarrier;
    }

    @Override
    public final Object fetchItems(List items, Continuation continuation, boolean isLast) {
        Object saved = pedometerDataRepository.dao.saveTickets(items, continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any finished result is replaced by Unit, so callers see either COROUTINE_SUSPENDED or
        // Unit.
        if (saved != suspended) {
            saved = Unit.INSTANCE;
        }
        return saved == suspended ? saved : Unit.INSTANCE;
    }

    @Override
    public final Object fetchPage(int page, Continuation continuation) {
        Instant since = uploadBarrier.since;
        TicketRepository5 dao = pedometerDataRepository.dao;
        String userId = this.userId;
        if (since != null) {
            return dao.fetchTicketsSince(page, userId, since, continuation);
        }
        return dao.fetchTickets(page, userId, continuation);
    }

    @Override
    public final ArrayList toList(List items) {
        Iterable iterable = items;
        JsonHolder factory = keyValueUploadFactory;
        // Presizes the list to the collection's size, or to 10 when items is not a Collection.
        int size = CollectionsKt.collectionSizeOrDefault(iterable, 10);
        ArrayList<KeyValuePairDto> destination = new ArrayList<KeyValuePairDto>(size);
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            // Each item must be a PedometerData; anything else throws ClassCastException.
            PedometerData item = (PedometerData) iterator.next();
            Instant endDate = item.endDate;
            KeyValueType eventType = KeyValueType.Activity;
            String recordingId = item.recordingId;
            Instant startDate = item.startDate;
            int numberOfSteps = item.numberOfSteps;
            PedometerData2 dto = new PedometerData2(recordingId, startDate, endDate, numberOfSteps);
            Json json = factory.json;
            String encoded = json.encodeToString(PedometerData2.Companion.serializer(), dto);
            // Example: a record with 1200 steps becomes a pair keyed "PEDOMETER_DATA" whose value
            // is the JSON of its id, start, end and steps, stamped with its end instant.
            KeyValuePairDto pair = new KeyValuePairDto("PEDOMETER_DATA", encoded, endDate);
            destination.add(pair);
        }
        return destination;
    }
}
