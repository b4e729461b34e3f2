/*
 * Repository that maps between LocationModel and the LocationEntity rows of a LocationDao. Reads
 * return the DAO's getAll source wrapped in BaseLocationFlow together with this repository. Writes
 * convert models to entities and forward them to the DAO's suspend methods, collapsing any result
 * that did not suspend to Unit.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class LocationRepositoryImpl implements LocationRepository {
    public final LocationDao locationDao;

    public LocationRepositoryImpl(LocationDao locationDao) {
        Intrinsics.checkNotNullParameter(locationDao, "locationDao");
        this.locationDao = locationDao;
    }

    @Override
    public BaseLocationFlow observeAll() {
        return new BaseLocationFlow(this.locationDao.getAll(), this);
    }

    @Override
    public Object insertAll(List<? extends LocationModel> list, Continuation<? super Unit> continuation) {
        List<? extends LocationModel> list2 = list;
        // Capacity is the input size when the input is a collection, else 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
        for (LocationModel locationModel : list2) {
            long timestamp = locationModel.timestamp;
            String id = locationModel.getId();
            // id, name and completeName must be non-null or the loop throws before anything is
            // inserted; description is passed through unchecked and may be null.
            Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
            int type = locationModel.getType();
            String name = locationModel.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            String description = locationModel.getDescription();
            String completeName = locationModel.getCompleteName();
            Intrinsics.checkNotNullExpressionValue(completeName, "getCompleteName(...)");
            // The constructor takes latitude and longitude first, then type, timestamp, id, name,
            // description and completeName. Swapping arguments of the same type here would still
            // compile but would store wrong values.
            arrayList.add(new LocationEntity(locationModel.getLatitude(), locationModel.getLongitude(), type, timestamp, id, name, description, completeName));
        }
        Object result = this.locationDao.insertAll(arrayList, continuation);
        // A suspending call returns COROUTINE_SUSPENDED, which must be passed up unchanged; any
        // completed result becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object delete(LocationModel locationModel, Continuation<? super Unit> continuation) {
        LocationDao locationDao = this.locationDao;
        String id = locationModel.getId();
        Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
        // Only the id is used for deletion; the rest of the model is ignored.
        Object result = locationDao.deleteById(id, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        Object result = this.locationDao.deleteAll(continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
