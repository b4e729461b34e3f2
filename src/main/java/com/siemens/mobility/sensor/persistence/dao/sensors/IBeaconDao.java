/*
 * Declares the Room queries for ibeacon_table beyond the generic BaseDao operations: the newest
 * row, or the newest limit rows, as LiveData that re-emits on table changes, and a suspend delete
 * of every row.
 */
package com.siemens.mobility.sensor.persistence.dao.sensors;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.siemens.mobility.sensor.persistence.dao.BaseDao;
import com.siemens.mobility.sensor.persistence.entity.sensors.IBeacon;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import java.util.List;

@Dao
public interface IBeaconDao extends BaseDao<IBeacon> {

    @Query("SELECT * FROM ibeacon_table ORDER BY timestamp DESC LIMIT :limit")
    LiveData<List<IBeacon>> getLastIBeacons(int limit);

    @Query("SELECT * FROM ibeacon_table ORDER BY timestamp DESC LIMIT 1")
    LiveData<IBeacon> getLastIBeacon();

    @Query("DELETE FROM ibeacon_table")
    Object deleteAll(Continuation<? super Unit> $completion);

}
