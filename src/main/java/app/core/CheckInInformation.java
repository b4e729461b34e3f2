package app.core;

import java.time.Instant;

/**
 * One check-in as stored in the check_in_information table: the user, the recording it belongs
 * to, the origin station and the time of the check-in. An id of 0 lets the database assign one.
 */
public final class CheckInInformation {
    public final long id;
    public final String userId;
    public final String recordingId;
    public final String originStationId;
    public final String originStationDisplayName;
    public final Instant checkInTimeStamp;
    public final boolean viewedTravelPermission;

    public CheckInInformation(long id, String userId, String recordingId, String originStationId,
                              String originStationDisplayName, Instant checkInTimeStamp, boolean viewedTravelPermission) {
        this.id = id;
        this.userId = userId;
        this.recordingId = recordingId;
        this.originStationId = originStationId;
        this.originStationDisplayName = originStationDisplayName;
        this.checkInTimeStamp = checkInTimeStamp;
        this.viewedTravelPermission = viewedTravelPermission;
    }
}
