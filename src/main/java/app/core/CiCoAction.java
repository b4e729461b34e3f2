/*
 * Room entity of one check-in/out action row in ci_co_actions, with a factory for check-out
 * actions. The coordinates, station id and signal origin may be null. The constructor rejects a
 * null user, recording, time, type or name.
 */
package app.core;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "ci_co_actions")
public final class CiCoAction {
    /**
     * With autoGenerate, an id of 0 lets the database assign the id on insert, through nullif(?,
     * 0) in the DAO.
     */
    @PrimaryKey(autoGenerate = true)
    public final long id;
    public final String userId;
    public final String recordingId;
    public final Instant timestamp;
    public final ActionType actionType;
    public final ActionName actionName;
    public final Double latitude;
    public final Double longitude;
    public final String stationId;
    public final boolean manualStationSelection;
    public final SignalOrigin stationSignalOrigin;

    public CiCoAction(long id, String userId, String recordingId, Instant timestamp, ActionType actionType, ActionName actionName, Double latitude, Double longitude, String stationId, boolean manualStationSelection, SignalOrigin stationSignalOrigin) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(recordingId, "recordingId");
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        Intrinsics.checkNotNullParameter(actionType, "actionType");
        Intrinsics.checkNotNullParameter(actionName, "actionName");
        this.id = id;
        this.userId = userId;
        this.recordingId = recordingId;
        this.timestamp = timestamp;
        this.actionType = actionType;
        this.actionName = actionName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.stationId = stationId;
        this.manualStationSelection = manualStationSelection;
        this.stationSignalOrigin = stationSignalOrigin;
    }

    /**
     * Always a CHECK_OUT with id 0, no station id and manualStationSelection false. Null
     * coordinates give a null latitude and longitude. Otherwise both values are read from the same
     * coordinates object.
     */
    public static CiCoAction create(ActionName actionName, GeoCoordinates coordinates, SignalOrigin stationSignalOrigin, Instant timestamp, String userId, String recordingId) {
        return new CiCoAction(0L, userId, recordingId, timestamp, ActionType.CHECK_OUT, actionName, coordinates == null ? null : coordinates.getLatitude(), coordinates == null ? null : coordinates.getLongitude(), null, false, stationSignalOrigin);
    }
}
