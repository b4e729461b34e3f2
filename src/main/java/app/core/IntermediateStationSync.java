/*
 * Reads pages of intermediate-station records from the station DAO, turns each record into a
 * key-value upload entry that carries its JSON, and passes handled records back to the DAO.
 * fetchPage reads the cutoff from the uploader on every call, toList maps one page to upload DTOs,
 * and fetchItems hands either record ids or the records themselves to the DAO. Every DAO call is a
 * suspend call that takes the caller's continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class IntermediateStationSync implements PagedFetcher {
    public final InstantCleanupRepository stationRepository;
    public final LogUploader uploadBarrier;
    public final JsonHolder uploadFactory;

    public IntermediateStationSync(InstantCleanupRepository stationRepository, JsonHolder uploadFactory, LogUploader uploadBarrier) {
        this.stationRepository = stationRepository;
        this.uploadFactory = uploadFactory;
        this.uploadBarrier = uploadBarrier;
    }

    @Override
    public final Object fetchPage(int page, kotlin.coroutines.Continuation completion) {
        Instant cutoff = this.uploadBarrier.since;
        StationDao dao = this.stationRepository.dao;
        Object pageSince;
        // With a cutoff, the page comes from getUnuploadedBefore together with that instant; a
        // null cutoff uses getUnuploaded with the page number alone.
        if (cutoff != null) {
            pageSince = dao.getUnuploadedBefore(page, cutoff, completion);
        } else {
            pageSince = dao.getUnuploaded(page, completion);
        }
        // Returns the DAO result unchanged, and that result may be the coroutine suspension
        // marker.
        return pageSince;
    }

    @Override
    public final ArrayList toList(List elements) {
        Iterable<IntermediateStation> stations = (Iterable<IntermediateStation>) elements;
        JsonHolder factory = this.uploadFactory;
        // collectionSizeOrDefault sizes the list to the input size when elements is a Collection,
        // and to 10 otherwise.
        ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stations, 10));
        for (IntermediateStation station : stations) {
            Instant timestamp = station.timestamp;
            KeyValueType category = KeyValueType.Activity;
            TransportStationDto stationDto = new TransportStationDto(station.stationId, station.name, station.latitude, station.longitude, station.signalOrigin.name());
            IntermediateStationDto dto = new IntermediateStationDto(station.recordingId, station.timestamp, stationDto);
            // Each station becomes a TransportStationDto nested in an IntermediateStationDto,
            // which is encoded to a string with the DTO's generated serializer.
            String serialized = factory.json.encodeToString(IntermediateStationDto.Companion.serializer(), dto);
            // Every entry uses the key INTERMEDIATE_STATION and the station's own timestamp, so
            // the output keeps the page's order and size.
            destination.add(new KeyValuePairDto("INTERMEDIATE_STATION", serialized, timestamp));
        }
        return destination;
    }

    @Override
    public final Object fetchItems(List items, kotlin.coroutines.Continuation completion, boolean delete) {
        InstantCleanupRepository repository = this.stationRepository;
        Object result;
        if (delete) {
            Iterable<IntermediateStation> stations = (Iterable<IntermediateStation>) items;
            // Collects each station's id, boxed as a Long, in input order.
            ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stations, 10));
            for (IntermediateStation station : stations) {
                long id = station.id;
                ids.add(new Long(id));
            }
            result = repository.dao.insertAll(ids, completion);
            // A suspension marker is passed back as is so the caller can resume; any other result
            // is replaced by Unit.INSTANCE.
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        } else {
            result = repository.dao.delete(items, completion);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
    }
}
