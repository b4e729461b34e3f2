/*
 * Reads BeOutSignalUpdate records for one user out of the repository's store page by page and
 * turns each into a key/value upload entry. fetchPage loads a page by index and userId. toList
 * serialises each update into a BEOUT_SIGNAL_UPDATE pair stamped with the update's intervalEnd.
 * fetchItems then handles a batch in one of three ways: it passes the batch's ids to updateAll,
 * inserts the items, or does nothing, depending on shouldTrimOps and the
 * KEEP_BE_OUT_SIGNAL_UPDATES setting. Its result is COROUTINE_SUSPENDED passed through unchanged,
 * or Unit.
 */
package app.core;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class BeOutSignalSyncer implements PagedFetcher {

    public final BeOutSignalUpdateRepository beOutSignalUpdateRepository;
    public final JsonHolder keyValueUploadFactory;

    public final String userId;


    public BeOutSignalSyncer(
            BeOutSignalUpdateRepository beOutSignalUpdateRepository,
            JsonHolder keyValueUploadFactory,
            String userId) {
        Intrinsics.checkNotNullParameter(beOutSignalUpdateRepository, "beOutSignalUpdateRepository");
        Intrinsics.checkNotNullParameter(keyValueUploadFactory, "keyValueUploadFactory");
        Intrinsics.checkNotNullParameter(userId, "userId");

        this.beOutSignalUpdateRepository = beOutSignalUpdateRepository;
        this.keyValueUploadFactory = keyValueUploadFactory;
        this.userId = userId;
    }

    @Override
    public final Object fetchItems(List items, Continuation continuation, boolean shouldTrimOps) {
        BeOutSignalUpdateRepository repository = this.beOutSignalUpdateRepository;

        // With shouldTrimOps set, only the items' ids go to updateAll, and the settings flag is
        // not read at all.
        if (shouldTrimOps) {
            Iterable iterable = (Iterable) items;
            // The id list is presized from the items, with 10 as the default size.
            ArrayList arrayList = new ArrayList(IterablesKt.sizeOrDefault(iterable, 10));
            for (BeOutSignalUpdate update : (Iterable<BeOutSignalUpdate>) iterable) {
                arrayList.add(Long.valueOf(update.id));
            }

            Object updateResult = repository.store.updateAll(arrayList, continuation);
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // COROUTINE_SUSPENDED must be returned unchanged so the caller suspends; any other
            // store result is replaced by Unit.
            return updateResult == coroutineSingletons ? updateResult : Unit.INSTANCE;
        }

        boolean currentSetting = repository.settings
                .get(BeOutConfig.KEEP_BE_OUT_SIGNAL_UPDATES).booleanValue();

        Object result;
        if (currentSetting) {
            // local data is kept, nothing is removed
            result = Unit.INSTANCE;
        } else {
            // Items are inserted again only when the keep setting is false.
            result = repository.store.insertAll(items, continuation);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                result = Unit.INSTANCE;
            }
        }
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result == coroutineSingletons ? result : Unit.INSTANCE;
    }

    @Override
    public final Object fetchPage(int i, Continuation continuation) {
        // The page index i and the fixed userId together select which records are loaded.
        return this.beOutSignalUpdateRepository.store.loadByPage(i, this.userId, continuation);
    }

    @Override
    public final ArrayList toList(List items) {
        Iterable<BeOutSignalUpdate> iterable = (Iterable) items;

        JsonHolder keyValuePairMapper = this.keyValueUploadFactory;
        keyValuePairMapper.getClass();

        ArrayList arrayList = new ArrayList(IterablesKt.sizeOrDefault(iterable, 10));

        for (BeOutSignalUpdate update : iterable) {
            // intervalEnd becomes the timestamp of the upload pair built below.
            Instant instant = update.intervalEnd;

            KeyValueType keyType = KeyValueType.Activity;
            final BeOutSignalUpdateDto dto = new BeOutSignalUpdateDto(
                    update.recordingId,
                    update.updateType,
                    update.intervalStart,
                    update.intervalEnd,
                    update.signal,
                    update.signalChange,
                    update.projectedBeOut,
                    update.detectorProbabilities
            );

            // The DTO is encoded as JSON with its own serializer. The update's id and user id are
            // not part of the DTO, so they do not appear in the value.
            String value = keyValuePairMapper.json.encodeToString(BeOutSignalUpdateDto.Companion.serializer(), dto);

            KeyValuePairDto keyValuePairDto = new KeyValuePairDto("BEOUT_SIGNAL_UPDATE", value, instant);

            arrayList.add(keyValuePairDto);
        }

        return arrayList;
    }

}
