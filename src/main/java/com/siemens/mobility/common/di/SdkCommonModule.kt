/*
 * Builds the shared SDK services from one context, one preferences name and an optional logging
 * tag prefix: preferences wrappers, a logcat logger, the Room log database with its DAO and
 * repository, an NTP network clock and a set of Rx schedulers. Providers that need another service
 * take it as a parameter, so whoever calls them must build the database before the DAO and the DAO
 * before the repository. provideAdvancedSharedPreferences and provideSharedPreferences open the
 * same preferences file by name in private mode.
 */
package com.siemens.mobility.common.di

import android.content.Context
import android.content.SharedPreferences
import com.siemens.mobility.common.logging.LogCatLogger
import com.siemens.mobility.common.logging.Logger
import com.siemens.mobility.common.persistence.dao.LogDao
import com.siemens.mobility.common.persistence.database.CommonDatabase
import com.siemens.mobility.common.persistence.repository.LogRepository
import com.siemens.mobility.common.preferences.AdvancedSharedPreferences
import com.siemens.mobility.common.rx.RxSchedulers
import com.siemens.mobility.common.time.DeviceClock
import com.siemens.mobility.common.time.NetworkClock
import com.siemens.mobility.common.time.ntp.NTPRequestHandler
import com.siemens.mobility.common.time.ntp.NtpClock
import com.siemens.mobility.common.time.ntp.NtpTimeReferencePersister
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SdkCommonModule(
    private val context: Context,
    private val preferencesName: String,
    private val loggingTagPrefix: String? = null,
) {
    /**
     * Goes through a process-wide singleton, so only the first call's context and preferences name
     * take effect; a module built later with another name still gets the first instance.
     */
    fun provideAdvancedSharedPreferences(): AdvancedSharedPreferences = AdvancedSharedPreferences.getInstance(context, preferencesName)

    fun provideContext(): Context = context

    fun provideLogDao(commonDatabase: CommonDatabase): LogDao = commonDatabase.logDao()

    fun provideLogRepository(logDao: LogDao): LogRepository = LogRepository(logDao)

    fun provideLogger(): Logger = LogCatLogger(loggingTagPrefix)

    /**
     * Uses the context passed in rather than the module's own, and returns the single database
     * instance no matter which context is given.
     */
    fun provideLoggerDatabase(context: Context): CommonDatabase = CommonDatabase.getDatabase(context)

    fun provideNetworkClock(
        ntpTimeReferencePersister: NtpTimeReferencePersister,
        ntpRequestHandler: NTPRequestHandler,
        deviceClock: DeviceClock,
    ): NetworkClock = NtpClock(ntpTimeReferencePersister, ntpRequestHandler, deviceClock)

    /**
     * The three schedulers are passed in the order io, computation, Android main thread.
     */
    fun provideRxSchedulers(): RxSchedulers = RxSchedulers(Schedulers.io(), Schedulers.computation(), AndroidSchedulers.mainThread())

    fun provideSharedPreferences(): SharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
}
