/*
 * Declares the app's Room database as an abstract RoomDatabase, and each abstract getter hands out
 * one data access object; the concrete implementation is a subclass generated by Room, not written
 * by hand. The Migration classes in this package each cover one version step, from 1 to 2 through
 * 14 to 15, so they can be chained to bring any older schema forward.
 */
package de.rendavia.mticket.database;

import app.core.HolidayDaoApi;
import app.core.SemesterDao;
import app.core.ProductQueries;
import androidx.room.RoomDatabase;
import app.core.ServiceInterface;
import app.core.TicketStorage;
import app.core.LogMessageStore;
import app.core.HtaccessDao;
import app.core.LocationDao;
import app.core.PaymentRepository;
import app.core.LogStorage;
import app.core.LoadSource;
import app.core.CategoryRepository;
import app.core.TicketUserDao;
import app.core.FavoriteStore;
import app.core.TicketDao4;
import app.core.TicketMetaUseCase;
import app.core.Repository2;
import app.core.BatchProcessor;
import app.core.RecordingDao2;

/**
 * Instances come from Room's database builder, which is why the class stays abstract.
 */
public abstract class MobileShopRoomDatabase extends RoomDatabase {

    public abstract FavoriteStore getFavoriteDao();

    public abstract LogStorage getLogStorage();

    public abstract PaymentRepository getPaymentRepository();

    public abstract SemesterDao getTicketRepository();

    public abstract Repository2 getRepository();

    public abstract BatchProcessor getBatchProcessor();

    public abstract TicketStorage getTicketStorage();

    public abstract TicketDao4 getTicketDao();

    public abstract TicketUserDao getTicketUserDao();

    public abstract ServiceInterface getServiceInterface();

    public abstract RecordingDao2 getRecordingDao();

    public abstract CategoryRepository getCategoryRepository();

    public abstract HolidayDaoApi getHolidayDao();

    public abstract LogMessageStore getLogMessageDao();

    public abstract HtaccessDao getHtaccessDao();

    public abstract LoadSource getLoadSource();

    public abstract LocationDao getLocationDao();

    public abstract ProductQueries getProductRepository();

    public abstract TicketMetaUseCase getTicketMetaUseCase();
}
