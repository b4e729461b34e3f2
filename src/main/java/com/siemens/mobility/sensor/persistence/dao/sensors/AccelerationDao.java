package com.siemens.mobility.sensor.persistence.dao.sensors;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.siemens.mobility.sensor.maintenance.CleanUpStrategyAwareDao;
import com.siemens.mobility.sensor.persistence.dao.BaseDao;
import com.siemens.mobility.sensor.persistence.entity.sensors.Acceleration;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import java.util.List;

/**
 * Dao Interface for accessing/saving information in table "acceleration_table"
 */
@Dao
public interface AccelerationDao extends BaseDao<Acceleration>, CleanUpStrategyAwareDao {


    /**
     * get LiveData of the last received Acceleration
     * @return informations from last received Acceleration
     */
    @Query("SELECT * FROM acceleration_table ORDER BY timestamp DESC LIMIT 1")
    LiveData<Acceleration> getLastAcceleration();


    /**
     * Gives the newest `limit` rows, newest first, and re-queries whenever acceleration_table
     * changes. A limit of 0 yields an empty list, and a negative limit returns all rows.
     */
    @Query("SELECT * FROM acceleration_table ORDER BY timestamp DESC LIMIT :limit")
    LiveData<List<Acceleration>> getLastAccelerations(int limit);

    /**
     * Deletes all entries in Acceleration table
     */
    @Query("DELETE FROM acceleration_table")
    Object deleteAll(Continuation<? super Unit> continuation);

    /**
     * delete entries from acceleration table defined by input timestamp
     *
     * @param olderThan timestamp of the oldest acceleration to keep
     * @return number of deleted entries
     */
    @Override
    @Query("DELETE FROM acceleration_table WHERE timestamp < :olderThan ")
    Object deleteOlderThan(long olderThan, Continuation<? super Integer> continuation);
}
