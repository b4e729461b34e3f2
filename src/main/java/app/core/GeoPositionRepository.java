/*
 * Serves position samples for a time range by querying stored geo positions and moving their
 * timestamps into the caller's time base. The time provider maps the start time to an Instant, and
 * the gap between that instant and the raw start is added to the end time for the query. The same
 * gap is subtracted from each position's timestamp.
 */
package app.core;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GeoPositionRepository implements ItemRangeSource {
    public final GeoPositionDao geoPositionDao;
    public final TimeProvider timeSource;

    public GeoPositionRepository(GeoPositionDao geoPositionDao,
                                 TimeProvider timeSource) {
        Intrinsics.checkNotNullParameter(geoPositionDao, "geoPositionDao");
        Intrinsics.checkNotNullParameter(timeSource, "timeSource");
        this.geoPositionDao = geoPositionDao;
        this.timeSource = timeSource;
    }

    @Override
    public final List<PositionSample> getItemsInRange(long startTime, long endTime) {
        Instant start = this.timeSource.instantAt(startTime);
        // For example, startTime 1000 mapped to epoch millis 5000 gives a delta of 4000, so an
        // endTime of 3000 queries up to 7000 and a position at 6000 is returned as 2000.
        long deltaMillis = start.toEpochMilli() - startTime;
        Instant adjustedEnd = Instant.ofEpochMilli(endTime + deltaMillis);

        Iterable<GeoPosition> positions = this.geoPositionDao.getPositionsBetween(start, adjustedEnd);
        // The list is presized to the collection's size, or to 10 when positions is not a
        // Collection.
        List<PositionSample> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(positions, 10));
        for (GeoPosition geoPosition : positions) {
            Instant geoTime = geoPosition.timeStamp;
            long relativeMillis = geoTime.toEpochMilli() - deltaMillis;
            double latitude = geoPosition.latitude;
            double longitude = geoPosition.longitude;
            Float horizontalAccuracy = geoPosition.horizontalAccuracy;
            // A missing horizontal accuracy is reported as 0.
            float accuracy = horizontalAccuracy != null ? horizontalAccuracy.floatValue() : 0.0f;
            PositionSample sample = new PositionSample(relativeMillis, latitude,
                    longitude, accuracy);
            result.add(sample);
        }
        return result;
    }
}
