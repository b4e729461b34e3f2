package de.rendavia.xixo.sdk.internal.room;

import app.core.ActivityRecognitionDao;
import app.core.CheckInInformationDao;
import app.core.ConfigDao;
import app.core.DeviceDao;
import app.core.FieldDeviceDao;
import app.core.IbeaconDao;
import app.core.IntermediateStationDao;
import app.core.JourneyOptionsDocumentDao;
import app.core.OptionsDocumentDao;
import app.core.RecordingDao;
import app.core.RoomDatabase;
import app.core.SaveListener;
import app.core.StopAreaDao;
import app.core.TimestampDao;
import app.core.TravelDao;
import app.core.TravelPermissionDao;
import app.core.UserDao;
import app.core.VehicleDao;

/**
 * Subclasses provide every DAO getter. The nested SaveListener classes are empty and carry no
 * behaviour.
 */
public abstract class XiXoDatabase extends RoomDatabase {
    static {
        // Runs once when the class loads; the Companion made here is not kept.
        new Companion();
    }

    /**
     * Held as a field by Migration11To12, whose migrate does not use it.
     */
    public static final class TravelPermissionsAutoMigration implements SaveListener {
        public TravelPermissionsAutoMigration() {
        }
    }

    /**
     * Held as a field by Migration6To7.
     */
    public static final class CheckInInformationAutoMigration implements SaveListener {
        public CheckInInformationAutoMigration() {
        }
    }

    /**
     * Held as a field by Migration12To13.
     */
    public static final class IbeaconsAutoMigration implements SaveListener {
        public IbeaconsAutoMigration() {
        }
    }

    /**
     * Held as a field by Migration5To6.
     */
    public static final class TravelPermissionsRenameAutoMigration implements SaveListener {
        public TravelPermissionsRenameAutoMigration() {
        }
    }

    public abstract IbeaconDao getIbeaconDao();

    public abstract TimestampDao getTimestampDao();

    public abstract ConfigDao getConfigDao();

    public abstract TravelDao getTravelDao();

    public abstract RecordingDao getRecordingDao();

    public abstract OptionsDocumentDao getOptionsDocumentDao();

    public abstract VehicleDao getVehicleDao();

    public abstract UserDao getUserDao();

    public abstract TravelPermissionDao getTravelPermissionDao();

    public abstract CheckInInformationDao getCheckInInformationDao();

    public abstract DeviceDao getDeviceDao();

    public abstract JourneyOptionsDocumentDao getJourneyOptionsDocumentDao();

    public abstract FieldDeviceDao getFieldDeviceDao();

    public abstract ActivityRecognitionDao getActivityRecognitionDao();

    public abstract IntermediateStationDao getIntermediateStationDao();

    public abstract StopAreaDao getStopAreaDao();

    /**
     * No members; only the static block constructs it.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
