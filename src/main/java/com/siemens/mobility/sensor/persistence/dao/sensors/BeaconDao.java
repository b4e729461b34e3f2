package com.siemens.mobility.sensor.persistence.dao.sensors;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.siemens.mobility.sensor.maintenance.CleanUpStrategyAwareDao;
import com.siemens.mobility.sensor.persistence.dao.BaseDao;
import com.siemens.mobility.sensor.persistence.entity.sensors.Beacon;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import java.util.List;

/**
 * Dao Interface for accessing/saving information in table "beacon_table"
 */
@Dao
public interface BeaconDao extends BaseDao<Beacon>, CleanUpStrategyAwareDao {


    /**
     * get LiveData of the last received Beacon
     * @return informations from last received Beacon
     */
    @Query("SELECT * FROM beacon_table ORDER BY timestamp DESC LIMIT 1")
    LiveData<Beacon> getLastBeacon();


    /**
     * Gives the newest `limit` rows, newest first, and re-queries whenever beacon_table
     * changes. A limit of 0 yields an empty list, and a negative limit returns all rows.
     */
    @Query("SELECT * FROM beacon_table ORDER BY timestamp DESC LIMIT :limit")
    LiveData<List<Beacon>> getLastBeacons(int limit);

    /**
     * Deletes all entries in Beacon table
     */
    @Query("DELETE FROM beacon_table")
    Object deleteAll(Continuation<? super Unit> continuation);

    /**
     * delete entries from beacon table defined by input timestamp
     *
     * @param olderThan timestamp of the oldest beacon to keep
     * @return number of deleted entries
     */
    @Override
    @Query("DELETE FROM beacon_table WHERE timestamp < :olderThan ")
    Object deleteOlderThan(long olderThan, Continuation<? super Integer> continuation);
}
