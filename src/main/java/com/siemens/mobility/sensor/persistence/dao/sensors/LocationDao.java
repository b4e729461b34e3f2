package com.siemens.mobility.sensor.persistence.dao.sensors;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.siemens.mobility.sensor.maintenance.CleanUpStrategyAwareDao;
import com.siemens.mobility.sensor.persistence.dao.BaseDao;
import com.siemens.mobility.sensor.persistence.entity.sensors.Location;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import java.util.List;

/**
 * Dao Interface for accessing/saving information in table "location_table"
 */
@Dao
public interface LocationDao extends BaseDao<Location>, CleanUpStrategyAwareDao {
  /**
   * Returns all rows newest first, with no bound, as a blocking call. The cost grows with the
   * table size.
   */
  @Query("SELECT * FROM location_table ORDER BY timestamp DESC")
  List<Location> getAllLocations();

  @Query("SELECT * FROM location_table ORDER BY timestamp DESC")
  LiveData<List<Location>> getAllLocationsLive();

  /**
   * Despite the names, :to is the inclusive lower bound and :from the inclusive upper bound. For
   * example, to=1000 and from=2000 selects timestamps 1000 to 2000. If to > from, nothing is
   * returned.
   */
  @Query("SELECT * FROM location_table WHERE location_table.timestamp >= :to AND location_table.timestamp <= :from"
      + " AND is_filtered = :isFiltered " +
      "ORDER BY location_table.timestamp DESC")
  List<Location> getFilteredLocations(long to, long from, int isFiltered);

  /**
   * Rows with measurement_method 500 are left out here and in getLocationsLive. The other range
   * queries include them.
   */
  @Query("SELECT * FROM location_table WHERE location_table.timestamp >= :to AND location_table.timestamp <= :from AND location_table.measurement_method != 500 ORDER BY location_table.timestamp DESC")
  List<Location> getLocations(long to, long from);

  /**
   * The flag is compared as an int, so callers pass 0 or 1. Unlike the two-argument overload,
   * measurement_method 500 rows are included.
   */
  @Query("SELECT * FROM location_table WHERE location_table.timestamp >= :to AND location_table.timestamp <= :from" +
      " AND is_deletable = :isDeletable" +
      " ORDER BY location_table.timestamp DESC")
  List<Location> getLocations(long to, long from, int isDeletable);

  @Query("SELECT * FROM location_table WHERE location_table.timestamp >= :to AND location_table.timestamp <= :from AND is_deletable = :isDeletable AND is_filtered = :isFiltered ORDER BY location_table.timestamp DESC")
  List<Location> getLocations(long to, long from, int isDeletable, int isFiltered);

  /**
   * get all Locations that are
   *  - older than "olderThan" &
   *  - match the given deletable and filtered flags
   * @param olderThan timestamp
   * @return a list of all Locations, or an empty list if there are no entries.
   */
  @Query("SELECT * FROM location_table WHERE timestamp < :olderThan " +
      "AND is_deletable = :isDeletable AND is_filtered = :isFiltered ORDER BY timestamp DESC")
  Object getLocations(long olderThan, int isDeletable, int isFiltered, Continuation<? super List<Location>> continuation);


  /**
   * get all Locations that are
   *  - older than "olderThan" &
   *  - match the given deletable flag
   * @param olderThan timestamp
   * @return a list of all Locations that matches the condition, or an empty list if there are no entries.
   */
  @Query("SELECT * FROM location_table WHERE timestamp < :olderThan AND is_deletable = :isDeletable ORDER BY timestamp DESC")
  Object getLocations(long olderThan, int isDeletable, Continuation<? super List<Location>> continuation);

  /**
   * get all Locations that are older than "olderThan"
   * @param olderThan timestamp
   * @return a list of all Locations that matches the condition, or an empty list if there are no entries.
   */
  @Query("SELECT * FROM location_table WHERE timestamp < :olderThan ORDER BY timestamp DESC")
  Object getLocations(long olderThan, Continuation<? super List<Location>> continuation);


  /**
   * get the Locations within the given timestamps, excluding measurement method 500
   * @param from timestamp
   * @param to timestamp
   * @return a list of locations within the given timestamps
   */
  @Query("SELECT * FROM location_table WHERE location_table.timestamp >= :to AND location_table.timestamp <= :from AND location_table.measurement_method != 500 ORDER BY location_table.timestamp DESC")
  LiveData<List<Location>> getLocationsLive(long from, long to);


  /**
   * get the latest Location recorded before the given timestamp
   * @param olderThan timestamp
   * @return a location
   */
   @Query("SELECT * FROM location_table WHERE timestamp < :olderThan ORDER BY timestamp DESC LIMIT 1")
  Object getNearestTemporalLocation(long olderThan, Continuation<? super Location> continuation);

  /**
   * get LiveData of the last received Location
   * @return a Location_table entry, encapsulated in a LiveData
   */
  @Query("SELECT * FROM location_table ORDER BY timestamp DESC LIMIT 1")
  LiveData<Location> getLatestLocationLive();

  /**
   * A limit of 0 gives an empty list. In SQLite a negative limit returns every row.
   */
  @Query("SELECT * FROM location_table ORDER BY timestamp DESC LIMIT :limit")
  LiveData<List<Location>> getLatestLocationsLive( int limit);

  @Query("SELECT * FROM location_table  ORDER BY timestamp DESC LIMIT 1")
  Location getLatestLocation();

  /**
   * get the latest Location before the timestamp
   * @param from timestamp
   * @return a Location before the timestamp.
   */
  @Query("SELECT * FROM location_table WHERE timestamp < :from ORDER BY timestamp DESC")
  Object getLatestLocation(long from, Continuation<? super Location> continuation);

  /**
   * get the latest deletable/non-deletable Location
   * @param isDeletable deletable flag
   * @return the latest Location with the given flag.
   */
  @Query("SELECT * FROM location_table WHERE is_deletable = :isDeletable ORDER BY timestamp DESC LIMIT 1")
  Location getLatestLocation(int isDeletable);

  /**
   * get the latest deletable/non-deletable Location before the timestamp
   * @param isDeletable deletable flag
   * @param from timestamp
   * @return a Location before the timestamp.
   */
  @Query("SELECT * FROM location_table WHERE is_deletable = :isDeletable AND  timestamp < :from ORDER BY timestamp DESC LIMIT 1")
  Object getLatestLocation(int isDeletable, long from, Continuation<? super Location> continuation);

  /**
   * Deletes single entry in location table specified by given timestamp.
   *
   * @param timestamp specifies location to delete in database
   */
  @Query("DELETE FROM location_table WHERE timestamp = :timestamp")
  Object delete(long timestamp, Continuation<? super Unit> continuation);

  /**
   * Deletes all entries in location table
   */
  @Query("DELETE FROM location_table")
  Object deleteAll(Continuation<? super Unit> continuation);

  /**
   * delete entries from location table defined by input timestamp
   *
   * @param olderThan timestamp of the oldest location to keep
   * @return number of deleted entries
   */
  @Override
  @Query("DELETE FROM location_table WHERE timestamp < :olderThan ")
  Object deleteOlderThan(long olderThan, Continuation<? super Integer> continuation);

  /**
   * There is no WHERE clause, so both flags are set on every row in the table.
   */
  @Query("UPDATE location_table SET is_deletable = :isDeletable, is_filtered = :isFiltered")
  Object updateDeletableStatus(int isDeletable, int isFiltered, Continuation<? super Unit> continuation);

  /**
   * There is no WHERE clause, so every row gets the same deletable flag.
   */
  @Query("UPDATE location_table SET is_deletable = :isDeletable ")
  Object updateDeletableStatus(int isDeletable, Continuation<? super Unit> continuation);

  /**
   * The list expands to one placeholder per timestamp. An empty list matches nothing, and a very
   * long one can exceed SQLite's limit on bound parameters.
   */
  @Query("UPDATE location_table SET is_deletable = :isDeletable, is_filtered = :isFiltered WHERE timestamp IN (:timestamps)")
  Object updateDeletableStatus(int isDeletable, int isFiltered, List<Long> timestamps, Continuation<? super Unit> continuation);

  @Query("UPDATE location_table SET is_deletable = :isDeletable WHERE timestamp IN (:timestamps)")
  Object updateDeletableStatus(int isDeletable, List<Long> timestamps, Continuation<? super Unit> continuation);

  /**
   * Only rows strictly before from are changed. A row at exactly from keeps its flag.
   */
  @Query("UPDATE location_table SET is_deletable = :isDeletable WHERE timestamp < :from")
  Object updateDeletableStatus(int isDeletable, long from, Continuation<? super Unit> continuation);

  /**
   * The range is half-open, [to, from). For example, to=1000 and from=2000 changes timestamps 1000
   * to 1999.
   */
  @Query("UPDATE location_table SET is_deletable = :isDeletable WHERE timestamp >= :to AND timestamp < :from")
  Object updateDeletableStatus(int isDeletable, long from, long to, Continuation<? super Unit> continuation);

  /**
   * Counts rows with is_deletable = 0 and emits again whenever location_table changes.
   */
  @Query("SELECT count(*) FROM location_table WHERE is_deletable = 0")
  LiveData<Integer> getNonDeletableLocationsCountLive();

  /**
   * This is a one-shot suspending query that delivers the list once through the continuation, not
   * a LiveData.
   */
  @Query("SELECT * FROM location_table WHERE is_deletable = :isDeletable ORDER BY timestamp DESC")
  Object getAllLocationsLive(int isDeletable, Continuation<? super List<Location>> continuation);
}
