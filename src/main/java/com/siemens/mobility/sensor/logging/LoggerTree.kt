/*
 * Maps Android log priorities onto the matching Logger methods.
 */
package com.siemens.mobility.sensor.logging

import android.util.Log
import com.siemens.mobility.common.logging.Logger

interface LoggerTree {
    fun log(logger: Logger, priority: Int, tag: String?, message: String, t: Throwable?) {
        // A non-null tag gets an underscore prefix, and a null tag becomes an empty string.
        val tag = if (tag != null) "_$tag" else ""
        // Priorities other than these five, such as ASSERT, are dropped.
        when (priority) {
            Log.VERBOSE -> logger.verbose(tag, message)
            Log.DEBUG -> logger.debug(tag, message)
            Log.INFO -> logger.info(tag, message)
            Log.WARN -> if (t != null) logger.warn(tag, message, t) else logger.warn(tag, message)
            Log.ERROR -> if (t != null) logger.error(tag, message, t) else logger.error(tag, message)
        }
    }
}
