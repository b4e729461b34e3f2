/*
 * Pairs a shift type with an optional average still confidence, which is null by default.
 */
package com.siemens.mobility.sensor.tracker.helper

data class ShiftEvent(val type: ShiftType, val averageStillConfidence: Double? = null)
