package com.siemens.mobility.sensor.persistence.dao.sensors;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.siemens.mobility.sensor.maintenance.CleanUpStrategyAwareDao;
import com.siemens.mobility.sensor.persistence.dao.BaseDao;
import com.siemens.mobility.sensor.persistence.entity.sensors.Orientation;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import java.util.List;

/**
 * Dao Interface for accessing/saving information in table "orientation_table"
 */
@Dao
public interface OrientationDao extends BaseDao<Orientation>, CleanUpStrategyAwareDao {


    /**
     * get LiveData of the last received Orientation
     * @return informations from last received Orientation
     */
    @Query("SELECT * FROM orientation_table ORDER BY timestamp DESC LIMIT 1")
    LiveData<Orientation> getLastOrientation();


    /**
     * Gives the newest `limit` rows, newest first, and re-queries whenever orientation_table
     * changes. A limit of 0 yields an empty list, and a negative limit returns all rows.
     */
    @Query("SELECT * FROM orientation_table ORDER BY timestamp DESC LIMIT :limit")
    LiveData<List<Orientation>> getLastOrientations(int limit);

    /**
     * Deletes all entries in Orientation table
     */
    @Query("DELETE FROM orientation_table")
    Object deleteAll(Continuation<? super Unit> continuation);

    /**
     * delete entries from orientation table defined by input timestamp
     *
     * @param olderThan timestamp of the oldest orientation to keep
     * @return number of deleted entries
     */
    @Override
    @Query("DELETE FROM orientation_table WHERE timestamp < :olderThan ")
    Object deleteOlderThan(long olderThan, Continuation<? super Integer> continuation);
}
