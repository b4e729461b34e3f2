/*
 * Turns stored activity-recognition records into key-value upload entries and handles the
 * repository side of a paged upload. fetchPage asks the repository for up to pageSize records of
 * this user after the barrier's since value. toList turns each record into one KeyValuePairDto
 * keyed "ACTIVITY_DATA". That entry holds JSON of the record's detected activities and recording
 * id and carries the record's timestamp. fetchItems then deletes the page after a successful
 * upload, or saves it again otherwise.
 */
package app.core;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ActivityRecognitionUploader implements PagedFetcher {
    public final TripRepository2 activityRecognitionRepository;
    public final JsonHolder keyValueUploadFactory;
    public final String userId;
    public final LogUploader uploadBarrier;

    public ActivityRecognitionUploader(TripRepository2 activityRecognitionRepository, JsonHolder keyValueUploadFactory,
                                String userId, LogUploader uploadBarrier) {
        Intrinsics.checkNotNullParameter(activityRecognitionRepository, "activityRecognitionRepository");
        Intrinsics.checkNotNullParameter(keyValueUploadFactory, "keyValueUploadFactory");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(uploadBarrier, "uploadBarrier");
        this.activityRecognitionRepository = activityRecognitionRepository;
        this.keyValueUploadFactory = keyValueUploadFactory;
        this.userId = userId;
        this.uploadBarrier = uploadBarrier;
    }

    @Override
    public final ArrayList toList(List list) {
        Iterable iterable = (Iterable) list;
        JsonHolder factory = keyValueUploadFactory;
        // The output is presized to the input's size, or to 10 if the input is not a collection.
        // Every record yields exactly one entry, even when it has no activities.
        ArrayList uploads = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ActivityRecognitionWithActivities entry : (Iterable<ActivityRecognitionWithActivities>) iterable) {
            ActivityRecognitionEntity record = entry.recognition;
            Instant timestamp = record.timestamp;
            Iterable<DetectedActivityEntity> activities = entry.activities;
            ArrayList uploadedActivities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(activities, 10));
            for (DetectedActivityEntity activity : activities) {
                Intrinsics.checkNotNullParameter(activity, "<this>");
                String name;
                // The name is picked by the enum constant's ordinal, not by its name, so
                // reordering DetectedActivityType changes what is uploaded. For example, ordinal 2
                // is sent as "ON_FOOT", and any ordinal past 7 throws.
                switch (activity.type.ordinal()) {
                    case 0:
                        name = "STILL";
                        break;
                    case 1:
                        name = "TILTING";
                        break;
                    case 2:
                        name = "ON_FOOT";
                        break;
                    case 3:
                        name = "WALKING";
                        break;
                    case 4:
                        name = "ON_BICYCLE";
                        break;
                    case 5:
                        name = "RUNNING";
                        break;
                    case 6:
                        name = "IN_VEHICLE";
                        break;
                    case 7:
                        name = "UNKNOWN";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                uploadedActivities.add(new UploadedActivity(name, activity.confidence));
            }
            ActivityRecognitionDto data = new ActivityRecognitionDto(uploadedActivities, record.recordingId);
            // The DTO is serialized with the factory's Json instance, and the resulting string
            // becomes the value of the key-value pair.
            String json = factory.json.encodeToString(ActivityRecognitionDto.Companion.serializer(), data);
            uploads.add(new KeyValuePairDto("ACTIVITY_DATA", json, timestamp));
        }
        return uploads;
    }

    @Override
    public final Object fetchPage(int pageSize, Continuation continuation) {
        // Whatever the repository returns is passed through, including the suspension marker, so
        // the page reaches the caller through the continuation.
        return activityRecognitionRepository.findTripsAfter(
                pageSize, userId, uploadBarrier.since, continuation);
    }

    @Override
    public final Object fetchItems(List list, Continuation continuation, boolean uploadSuccess) {
        // A successful upload removes the page from the repository; a failed one writes it back
        // through saveRoutes. In both branches the suspension marker is passed up unchanged so the
        // coroutine can resume later, and a completed result is replaced by Unit.
        if (uploadSuccess) {
            Object deleteRoutes = activityRecognitionRepository.deleteRoutes(list, continuation);
            return deleteRoutes == CoroutineSingletons.COROUTINE_SUSPENDED ? deleteRoutes : Unit.INSTANCE;
        }

        Object saveRoutes = activityRecognitionRepository.saveRoutes(list, continuation);
        return saveRoutes == CoroutineSingletons.COROUTINE_SUSPENDED ? saveRoutes : Unit.INSTANCE;
    }
}
