/*
 * Classifies an activity sample by its still value against a threshold; tilting matters only for
 * motion.
 */
@file:JvmName("SimpleActivityStateKt")

package com.siemens.mobility.sensor.tracker.enums

import com.siemens.mobility.sensor.persistence.entity.sensors.Activity

internal fun Activity.toSimpleState(still: Double): SimpleActivityState = when {
    this.still >= still -> SimpleActivityState.STATIONARY
    // A nonzero tilt below the threshold falls through to UNDEFINED.
    this.tilting == 0 && this.still < still -> SimpleActivityState.IN_MOTION
    else -> SimpleActivityState.UNDEFINED
}
