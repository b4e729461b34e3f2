/*
 * Release-build Timber tree that strips the store-tag prefix and forwards messages to the Logger.
 */
package com.siemens.mobility.sensor.logging

import com.siemens.mobility.common.logging.Logger
import timber.log.Timber

class LoggerReleaseTree(
    val logger: Logger
) : Timber.Tree(), LoggerTree {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val rawTag = SensorLogPersistenceDebugTree.getRawTag(tag)
        log(logger, priority, rawTag, message, t)
    }
}
