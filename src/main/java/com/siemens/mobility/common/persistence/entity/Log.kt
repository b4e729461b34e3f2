package com.siemens.mobility.common.persistence.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.util.TimeZone

/**
 * One stored log line. The key is the epoch millis as text, so "timestamp < :olderThan" cuts by age;
 * level (verbose, debug ...) is kept in the column "type".
 */
@Entity(tableName = "log_table")
class Log(
    @PrimaryKey val timestamp: String = System.currentTimeMillis().toString(),
    val tag: String,
    @ColumnInfo(name = "type") val level: String?,
    val origin: String,
    val message: String,
    val timezone: String = TimeZone.getDefault().id,
) {
    @Ignore val type: String? = level
}
