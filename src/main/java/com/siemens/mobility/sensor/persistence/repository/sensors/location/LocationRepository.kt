/*
 * Exposes stored Location records to the app by passing each query, status update and deletion to
 * LocationDao. Live properties and loadLive return the DAO's observable results. The suspend
 * methods run one-off queries. Nullable Boolean or Long arguments decide which DAO overload is
 * called: a null argument selects the overload without that parameter. Boolean flags are passed to
 * the DAO through toInt().
 */
package com.siemens.mobility.sensor.persistence.repository.sensors.location

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import com.siemens.mobility.sensor.maintenance.CleanUpStrategyAwareRepository
import com.siemens.mobility.sensor.persistence.dao.sensors.LocationDao
import com.siemens.mobility.sensor.persistence.entity.sensors.Location
import com.siemens.mobility.sensor.persistence.repository.BaseRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.DataPointRepository
import java.time.Instant

@Keep
class LocationRepository constructor(
    private val locationDao: LocationDao
) : BaseRepository<Location>(locationDao), DataPointRepository<Location>, CleanUpStrategyAwareRepository {

    override val latest = locationDao.getLatestLocationLive()

    // Expose the count of non-deletable locations as live data
    override val nonDeletableCount: LiveData<Int> = locationDao.getNonDeletableLocationsCountLive()

    /**
     * Returns the DAO's live query for the from..to range, so observers get new results as rows
     * change.
     */
    fun loadLive(from: Long, to: Long) = locationDao.getLocationsLive(from, to)

    override val all = locationDao.getAllLocationsLive()

    override fun loadLatest(limit: Int) = locationDao.getLatestLocationsLive(limit)

    override suspend fun loadNearestTemporal(timestamp: Long) =
        locationDao.getNearestTemporalLocation(timestamp)

    /**
     * A null list calls the overload with no id list; any non-null list, even an empty one, is
     * passed through unchanged.
     */
    override suspend fun updateStatus(deletable: Boolean, list: List<Long>?) {
        if (list == null) {
            locationDao.updateDeletableStatus(deletable.toInt())
        } else {
            locationDao.updateDeletableStatus(deletable.toInt(), list)
        }
    }

    /**
     * The four branches cover every null/non-null pairing of list and filter, so exactly one DAO
     * call runs. For example, list [3, 4] with filter null calls updateDeletableStatus(deletable,
     * [3, 4]).
     */
    suspend fun updateStatus(deletable: Boolean, filter: Boolean?, list: List<Long>?) {
        if (list != null && filter != null) {
            locationDao.updateDeletableStatus(deletable.toInt(), filter.toInt(), list)
        } else if (list != null && filter == null) {
            locationDao.updateDeletableStatus(deletable.toInt(), list)
        } else if (list == null && filter != null) {
            locationDao.updateDeletableStatus(deletable.toInt(), filter.toInt())
        } else if (list == null && filter == null) {
            locationDao.updateDeletableStatus(deletable.toInt())
        }
    }

    /**
     * A null until calls the single-id overload; otherwise until is passed along with id.
     */
    override suspend fun updateStatus(deletable: Boolean, id: Long, until: Long?) {
        if (until == null) {
            locationDao.updateDeletableStatus(deletable.toInt(), id)
        } else {
            locationDao.updateDeletableStatus(deletable.toInt(), id, until)
        }

    }

    /**
     * Both flags set calls the four-argument query. Only deletable set delegates to the
     * three-parameter load. Only filter set calls loadFiltered, with filter as its third argument.
     * Neither set ends in getLocations(from, to) with no flag.
     */
    suspend fun load(from: Long, to: Long, deletable: Boolean? = null, filter: Boolean? = null): List<Location> =
        if (deletable != null && filter != null) {
            locationDao.getLocations(from, to, deletable.toInt(), filter.toInt())
        } else if (deletable != null && filter == null) {
            // This resolves to the three-parameter override, not back to this method, because
            // Kotlin prefers the candidate that needs no default argument.
            load(from, to, deletable)
        } else if (deletable == null && filter != null) {
            loadFiltered(from, to, filter)
        } else {
            load(from, to, null)
        }

    override suspend fun load(from: Long, to: Long, deletable: Boolean?) = if (deletable != null) {
        locationDao.getLocations(from, to, deletable.toInt())
    } else {
        locationDao.getLocations(from, to)
    }

    /**
     * Without a to bound, only the lower time limit is passed to the DAO.
     */
    override suspend fun load(from: Long, deletable: Boolean?) = if (deletable != null) {
        locationDao.getLocations(from, deletable.toInt())
    } else {
        locationDao.getLocations(from)
    }

    /**
     * Note: This will retrieve all locations that match the given search/filter criteria.
     */
    suspend fun load(from: Long, deletable: Boolean, filter: Boolean?) =
        if (filter != null) {
            locationDao.getLocations(from, deletable.toInt(), filter.toInt())
        } else {
            locationDao.getLocations(from, deletable.toInt())
        }

    /**
     * A null deletable reads every row without a flag; otherwise the flag is passed to
     * getAllLocationsLive.
     */
    override suspend fun loadAll(deletable: Boolean?) = if (deletable == null) {
        locationDao.getAllLocations()
    } else {
        locationDao.getAllLocationsLive(deletable.toInt())
    }

    suspend fun loadFiltered(from: Long, to: Long, deletable: Boolean) =
        locationDao.getFilteredLocations(from, to, deletable.toInt())

    /**
     * Picks one of four getLatestLocation overloads from which of deletable and timestamp are
     * non-null, and passes only the non-null values.
     */
    override suspend fun loadLatest(deletable: Boolean?, timestamp: Long?) =
        if (deletable != null && timestamp != null) {
            locationDao.getLatestLocation(deletable.toInt(), timestamp)
        } else if (deletable != null && timestamp == null) {
            locationDao.getLatestLocation(deletable.toInt())
        } else if (deletable == null && timestamp != null) {
            locationDao.getLatestLocation(timestamp)
        } else {
            locationDao.getLatestLocation()
        }

    suspend fun delete(id: Long) {
        locationDao.delete(id)
    }

    override suspend fun deleteAll() {
        locationDao.deleteAll()
    }

    /**
     * The cutoff is sent as epoch milliseconds. For example, an Instant one second after the epoch
     * becomes 1000.
     */
    override suspend fun cleanUp(olderThan: Instant) =
        locationDao.deleteOlderThan(olderThan.toEpochMilli())
}
