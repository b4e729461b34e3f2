/*
 * Reports the latest intermediate station for a recording id. getRecordingInfo asks the
 * intermediate station DAO for the latest station between Instant.EPOCH and the time provider's
 * current instant. When one is found, its timestamp in epoch milliseconds, station id, name and
 * coordinates are copied into a StationInfo; otherwise the info carries the id with a null
 * station.
 */
package app.core;

import java.time.Instant;

public final class Recorder {
    public final AppConfig config;
    public final TimeProvider timeProvider;
    public final BeOutSignalUpdateRepository beOutSignalUpdateRepository;
    public final InstantCleanupRepository intermediateStationRepository;

    public Recorder(AppConfig config, TimeProvider timeProvider, BeOutSignalUpdateRepository beOutSignalUpdateRepository, InstantCleanupRepository intermediateStationRepository) {
        this.config = config;
        this.timeProvider = timeProvider;
        this.beOutSignalUpdateRepository = beOutSignalUpdateRepository;
        this.intermediateStationRepository = intermediateStationRepository;
    }

    public final RecordingInfo getRecordingInfo(String recordingId) {
        IntermediateStation latest = this.intermediateStationRepository.dao.findLatestStation(recordingId, Instant.EPOCH, this.timeProvider.now());
        if (latest == null) {
            // A recording with no station in that window still gets an info object, with station
            // set to null.
            return new RecordingInfo(recordingId, null);
        }
        // The timestamp is turned into epoch milliseconds, so an instant one second after the
        // epoch becomes 1000.
        return new RecordingInfo(recordingId, new StationInfo(latest.timestamp.toEpochMilli(), latest.stationId, latest.name, latest.latitude, latest.longitude));
    }

    public static final class RecordingInfo {
        public final String recordingId;
        public final StationInfo station;

        public RecordingInfo(String recordingId, StationInfo station) {
            this.recordingId = recordingId;
            this.station = station;
        }
    }
}
