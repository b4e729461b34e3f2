/*
 * Sets the contract for sensor data-point stores, with LiveData views for observers and suspend
 * calls for range loads, deletion status updates and clearing.
 */
package com.siemens.mobility.sensor.persistence.repository.sensors

import androidx.lifecycle.LiveData

interface DataPointRepository<T> {

    /**
     * A member extension that implementations can use, turning true into 1 and false into 0.
     */
    fun Boolean.toInt() = if (this) 1 else 0

    fun loadLatest(count: Int = 50): LiveData<out List<T?>?>
    val latest: LiveData<out T?>
    val nonDeletableCount: LiveData<out Int?>
    val all: LiveData<out List<T?>?>

    suspend fun loadAll(isDeletable: Boolean? = null): List<T?>
    suspend fun load(from: Long, to: Long, isDeletable: Boolean? = null): List<T?>
    suspend fun load(from: Long, isDeletable: Boolean? = null): List<T?>
    suspend fun loadLatest(isDeletable: Boolean? = null, timestamp: Long? = null): T?
    suspend fun updateStatus(deleted: Boolean, id: Long, timestamp: Long? = null)
    suspend fun updateStatus(deleted: Boolean, ids: List<Long>? = null)
    suspend fun loadNearestTemporal(time: Long): T?
    suspend fun deleteAll()
}
