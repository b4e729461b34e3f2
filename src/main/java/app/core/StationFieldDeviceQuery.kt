/*
 * Holds one beacon event together with its store so that run() can send it later.
 */
package app.core

class StationFieldDeviceQuery(
 private val fieldDeviceRepository: BeaconStore,
 private val station: BeaconEvent
) {

 /**
  * Suspends until sendBeaconEvent finishes and returns its result.
  */
 suspend fun run() = fieldDeviceRepository.sendBeaconEvent(station)
}
