/*
 * Room database with a single table for the Log entity, reached through one lazily created,
 * process-wide instance that is built on the application context.
 */
package com.siemens.mobility.common.persistence.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.siemens.mobility.common.persistence.dao.LogDao
import com.siemens.mobility.common.persistence.entity.Log

/**
 * Because of the destructive fallback below, raising this version without a migration drops every
 * stored log row on the next open.
 */
@Database(entities = [Log::class], version = 4, exportSchema = false)
abstract class CommonDatabase : RoomDatabase() {
    abstract fun logDao(): LogDao

    companion object {
        private const val DB_NAME = "common_db"

        @Volatile
        private var instance: CommonDatabase? = null

        /**
         * Double-checked locking: the volatile read skips the lock once built, and the second null
         * check inside the lock stops two racing threads from each building a database.
         */
        fun getDatabase(context: Context): CommonDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    CommonDatabase::class.java,
                    DB_NAME,
                )
                .fallbackToDestructiveMigration()
                .build().also { instance = it }
        }
    }
}
