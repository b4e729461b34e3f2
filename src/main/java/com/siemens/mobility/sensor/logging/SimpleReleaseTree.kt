/*
 * Timber tree whose log override does nothing, which mutes all logging once it is planted.
 */
package com.siemens.mobility.sensor.logging

import timber.log.Timber

internal class SimpleReleaseTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Discards all log output
    }
}
