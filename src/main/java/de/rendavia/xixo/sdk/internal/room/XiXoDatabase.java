/*
 * Declares the app's Room database as an abstract RoomDatabase whose getters hand out one store
 * object per area of the schema, to be implemented by a concrete subclass. It also holds four
 * empty SaveListener classes that the rebuilding migrations each create as a field, and a
 * Companion that the static block instantiates when the class is initialised.
 */
package de.rendavia.xixo.sdk.internal.room;

import app.core.ActivityRecognitionDao;
import app.core.CheckInInformationDao;
import app.core.CiCoActionDao;
import app.core.CustomerDataStore2;
import app.core.FieldDeviceDao;
import app.core.GeoPositionDao;
import app.core.ItemStore2;
import app.core.JourneyOptionsDocumentDao;
import app.core.LogDao;
import app.core.MessageDao;
import app.core.ReadinessService;
import app.core.StationDao;
import app.core.SyncRepository;
import app.core.TariffSelectionDao;
import app.core.TicketRepository5;
import app.core.TripStore;
import androidx.room.RoomDatabase;
import app.core.SaveListener;

public abstract class XiXoDatabase extends RoomDatabase {
    static {
        new Companion();
    }

    /**
     * Has no state or methods of its own; Migration11To12 keeps one, as the similar classes below
     * are kept by Migration6To7, Migration12To13 and Migration5To6.
     */
    public static final class TravelPermissionsAutoMigration implements SaveListener {
        public TravelPermissionsAutoMigration() {
        }
    }

    public static final class CheckInInformationAutoMigration implements SaveListener {
        public CheckInInformationAutoMigration() {
        }
    }

    public static final class IbeaconsAutoMigration implements SaveListener {
        public IbeaconsAutoMigration() {
        }
    }

    public static final class TravelPermissionsRenameAutoMigration implements SaveListener {
        public TravelPermissionsRenameAutoMigration() {
        }
    }

    /**
     * Abstract with no body here; what each getter returns is decided by the implementing
     * subclass, and its declared return type fixes which calls a caller can make.
     */
    public abstract StationDao getIntermediateStationDao();

    public abstract MessageDao getBeOutSignalUpdateDao();

    public abstract TicketRepository5 getPedometerDao();

    public abstract GeoPositionDao getGeoPositionDao();

    public abstract LogDao getLogDao();

    public abstract ActivityRecognitionDao getActivityRecognitionDao();

    public abstract CiCoActionDao getCiCoActionDao();

    public abstract ItemStore2 getBeaconDao();

    public abstract TripStore getIBeaconDao();

    public abstract ReadinessService getTravelPermissionDao();

    public abstract CheckInInformationDao getCheckInInformationDao();

    public abstract TariffSelectionDao getTariffSelectionDao();

    public abstract CustomerDataStore2 getStopAreaDao();

    public abstract SyncRepository getKdNodeDao();

    public abstract FieldDeviceDao getFieldDeviceDao();

    public abstract JourneyOptionsDocumentDao getJourneyOptionsDocumentDao();

    public static final class Companion {
        public Companion() {
        }
    }
}
