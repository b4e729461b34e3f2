/*
 * Timber debug tree that strips the store-tag prefix and forwards each message to the shared
 * Logger through LoggerTree's priority mapping.
 */
package com.siemens.mobility.sensor.logging

import com.siemens.mobility.common.logging.Logger
import timber.log.Timber

class LoggerDebugTree(
    val logger: Logger
) : Timber.DebugTree(), LoggerTree {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val rawTag = SensorLogPersistenceDebugTree.getRawTag(tag)
        log(logger, priority, rawTag, message, t)
    }

    /**
     * Builds tags such as "ClassName (42) methodName" from the caller's stack frame.
     */
    override fun createStackElementTag(element: StackTraceElement): String =
        String.format(
            "%s (%s) %s",
            super.createStackElementTag(element),
            element.lineNumber,
            element.methodName
        )
}
