/*
 * Wraps the analytics' current location as GeoCoordinates and throws IllegalStateException when no
 * location is available.
 */
package app.core

private class WithLocationCoroutine(private val initializingState: InitializingState){

        suspend fun run():GeoCoordinates = with(initializingState) {
            val location = analytics.getLocation() ?: error("location is null")
            GeoCoordinates(location)
        }
    }
