/*
 * Abstract Room database that exposes the ticket DAO; BestPriceDatabase_Impl supplies the tables,
 * schema checks and DAO instance.
 */
package de.rendavia.xixo.sdk.bestprice.persistence;

import app.core.RemoteEventSync;
import androidx.room.RoomDatabase;

public abstract class BestPriceDatabase extends RoomDatabase {

    static {
        new Companion();
    }

    public static final class Companion {
    }

    public abstract RemoteEventSync ticketDao();
}
