package com.siemens.mobility.sensor.tracker.helper

import androidx.annotation.Keep

/**
 * A circle given by center latitude and longitude and a radiusM radius, identified by id.
 */
@Keep
interface Area {
  val radiusM: Float
  val centerLng: Double
  val centerLat: Double
  val id: String
}
