/*
 * Works both as an RxJava function and as a Transformer5. Each element is copied field by field
 * into a new instance, so the returned list holds no element object from the input.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a list of stored CheckInInformation rows to CheckInInformation models in the same order.
 */
final class EntityToModelMapper<T, R> implements Transformer5, io.reactivex.rxjava3.functions.Function {
    /**
     * Single shared instance; apply keeps no state between calls.
     */
    public static final EntityToModelMapper INSTANCE = new EntityToModelMapper<>();

    public EntityToModelMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        // A null list throws here; an empty list yields an empty list.
        Intrinsics.checkNotNullParameter(list, "it");
        AuthRepository2.Companion companion = AuthRepository2.Companion;
        Iterable iterable = (Iterable) list;
        // Presizes the result to the collection size, or to 10 when the iterable is not a
        // Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (CheckInInformation checkInInformation : (Iterable<CheckInInformation>) iterable) {
            companion.getClass();
            // A null element throws and aborts the whole mapping.
            Intrinsics.checkNotNullParameter(checkInInformation, "entity");
            // Copies all seven fields in constructor order; a field added to the class has to be
            // added here as well.
            arrayList.add(new CheckInInformation(checkInInformation.id, checkInInformation.userId, checkInInformation.recordingId, checkInInformation.originStationId, checkInInformation.originStationDisplayName, checkInInformation.checkInTimeStamp, checkInInformation.viewedTravelPermission));
        }
        return arrayList;
    }
}
