/*
 * Keeps the journey map in step with the view model's map points while the fragment's view is at
 * least started, building a fresh map loader for each emission.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class JourneyDetailMapSetup(
    private val fragment: JourneyDetailFragment,
    private val map: GoogleMap
) {
    suspend fun setup() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.getViewModel().mapPointsFlow.collect { points ->
                val mapView = fragment.getBinding().journeyDetailMap
                // Map drawing runs on the main thread, whatever dispatcher the collection runs on.
                withContext(Dispatchers.Main) {
                    JourneyMapLoader(
                        mapView,
                        map,
                        fragment,
                        points
                    ).showMap()
                }
            }
        }
    }
}
