/*
 * Debug tree that prints to Logcat with the store-tag prefix removed and adds line numbers and
 * method names to the tags.
 */
package com.siemens.mobility.sensor.logging

import timber.log.Timber

internal class SimpleDebugTree : Timber.DebugTree() {

    override fun createStackElementTag(element: StackTraceElement): String =
        String.format(
            "%s (%s) %s",
            super.createStackElementTag(element),
            element.lineNumber,
            element.methodName
        )

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // A tag such as "Store::Sensor::gps" is shown as just "gps".
        super.log(priority, SensorLogPersistenceDebugTree.getRawTag(tag), message, t)
    }
}
