/*
 * Draws a journey onto a GoogleMap. showMap reads a raw style resource, computes bounds around
 * every point of every polyline, resolves a top inset from the theme and builds polyline and
 * marker options on the calling dispatcher. It then switches to the main thread to clear the map,
 * apply padding and style, move the camera if needed, add the lines and markers and show the view.
 * The fragment must still be attached, because requireContext and requireView are called
 * throughout.
 */
package app.core

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.RemoteException
import android.util.TypedValue
import android.view.View
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.android.gms.maps.CameraUpdateFactory
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.RoundCap
import androidx.core.content.ContextCompat

class JourneyMapLoader(
    private val mapView: View,
    private val googleMap: GoogleMap,
    private val fragment: JourneyDetailFragment,
    private val points: List<JourneyPolyline>
) {


    /**
     * With no polylines the map and view are left untouched. Polylines that exist but hold no
     * points still go on to the bounds check further down.
     */
    suspend fun showMap() {
        if (points.isEmpty()) {
            return
        }
        val styleStream = fragment.requireContext().resources.openRawResource(R.raw.eos_mob_journey__map_style)
        // Copies the whole resource into memory in 1024-byte chunks and decodes it as UTF-8 style
        // JSON for MapStyleOptions. Any IOException while reading becomes
        // Resources.NotFoundException.
        val mapStyle = try {
            val stream = ByteArrayOutputStream()
            try {
                val buffer = ByteArray(1024)
                while (true) {
                    val bytesRead = styleStream.read(buffer, 0, buffer.size)
                    if (bytesRead == -1) {
                        break
                    }
                    stream.write(buffer, 0, bytesRead)
                }
            } finally {
                // errors while closing are ignored
                try {
                    styleStream.close()
                } catch (e: IOException) {
                }
                try {
                    stream.close()
                } catch (e: IOException) {
                }
            }
            // Both streams are closed before this line, but a ByteArrayOutputStream still returns
            // its bytes after close.
            MapStyleOptions(String(stream.toByteArray(), Charsets.UTF_8))
        } catch (e: IOException) {
            throw Resources.NotFoundException("Failed to read resource 2131951616: $e")
        }

        // South and north start at opposite infinities so the first point sets both. The
        // longitudes start as NaN so the first point can seed west and east together, and NaN also
        // marks that no point has been seen.
        var south = Double.POSITIVE_INFINITY
        var north = Double.NEGATIVE_INFINITY
        var west = Double.NaN
        var east = Double.NaN
        points
            .asSequence()
            .flatMap { it.points }
            .forEach { point ->
                south = min(south, point.latitude)
                north = max(north, point.latitude)
                val longitude = point.longitude
                if (west.isNaN()) {
                    west = longitude
                    east = longitude
                } else {
                    // When west exceeds east the range crosses the antimeridian, so a longitude is
                    // inside if it lies on either side. For example, west 170 and east -170
                    // contain both 175 and -175.
                    val inLongitudeRange = if (west <= east) {
                        west <= longitude && longitude <= east
                    } else {
                        west <= longitude || longitude <= east
                    }
                    // Each gap is measured modulo 360. With west 10, east 20 and longitude 5,
                    // moving west costs (10-5+360)%360 = 5 and moving east costs (5-20+360)%360 =
                    // 345, so west becomes 5. A tie extends east.
                    if (!inLongitudeRange) {
                        // extend the longitude range towards the nearer side
                        if ((west - longitude + 360.0) % 360.0 < (longitude - east + 360.0) % 360.0) {
                            west = longitude
                        } else {
                            east = longitude
                        }
                    }
                }
            }
        // Throws IllegalStateException when every polyline is empty, because no point ever set
        // west.
        check(!west.isNaN()) { "no included points" }
        // The southwest longitude may be greater than the northeast one when the range crosses the
        // antimeridian, a form LatLngBounds accepts.
        val bounds = LatLngBounds(
            LatLng(south, west),
            LatLng(north, east),
        )
        val topInsets = TypedValue()
        val context = fragment.requireContext()
        context
            .theme
            .resolveAttribute(R.attr.eosUiWaveTopInset, topInsets, true)
        // If the resolved attribute holds a dimension directly, it is converted with the display
        // metrics. Otherwise its resource id is read as a dimension resource.
        val topInset = if (topInsets.type == TypedValue.TYPE_DIMENSION) {
            TypedValue.complexToDimensionPixelSize(topInsets.data, context.resources.displayMetrics)
        } else {
            context.resources.getDimensionPixelSize(topInsets.resourceId)
        }
        // Builds one PolylineOptions per journey polyline, in list order. Each is colored from the
        // theme attribute its line style names and given rounded joints and caps.
        val polyLineOptions = points.map { polyline ->
            PolylineOptions().apply {
                for (point in polyline.points) {
                    add(point)
                }
                color(resolveColorAttr(fragment.requireContext(), polyline.lineStyle.colorAttr))
                jointType(JointType.ROUND)
                startCap(RoundCap())
                endCap(RoundCap())
            }
        }
        val dotMarkerColor: Int = resolveColorAttr(fragment.requireContext(), R.attr.eosUiColorSecondary)
        // Renders the marker drawable at its intrinsic size into an ARGB bitmap tinted with the
        // secondary theme color. If the drawable cannot be loaded, markerIcon is null and is
        // passed to icon as is.
        val markerIcon: BitmapDescriptor? = ContextCompat
            .getDrawable(fragment.requireContext(), eos.uptrade.ui_components.R.drawable.eos_ui_ic_marker_fill)
            ?.let {
                Bitmap.createBitmap(it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888).also { bitmap ->
                    val canvas = Canvas(bitmap)
                    it.setBounds(0, 0, canvas.width, canvas.height)
                    DrawableCompat.setTint(it, dotMarkerColor)
                    it.draw(canvas)
                }.run(BitmapDescriptorFactory::fromBitmap)
            }
        // Polylines with markAllPoints get a marker on every point. The others get one marker at
        // the first point and one at the last, so a single-point polyline yields two markers at
        // the same spot.
        val markerOptions = points.mapNotNull { polyline ->
            if (polyline.markAllPoints) {
                polyline.points.map { point ->
                    MarkerOptions().apply {
                        position(point)
                        icon(markerIcon)
                    }
                }
            } else {
                listOf(
                    MarkerOptions().apply {
                        position(polyline.points.first())
                        icon(markerIcon)
                    },
                    MarkerOptions().apply {
                        position(polyline.points.last())
                        icon(markerIcon)
                    }
                )
            }
        }.flatten()
        // apply the prepared style, camera, lines and markers on the main thread
        withContext(Dispatchers.Main) {
            // Clearing removes lines and markers from earlier calls, so calling showMap again does
            // not stack drawings.
            val delegate = googleMap
            try {
                delegate.clear()
            } catch (e: RemoteException) {
                // Each delegate call rethrows RemoteException wrapped in RuntimeRemoteException.
                throw RuntimeRemoteException(e)
            }
            try {
                // Only the top is padded, by the theme inset, so camera fitting and map controls
                // keep clear of that area.
                delegate.setPadding(0, topInset, 0, 0)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(
                    e
                )
            }
            try {
                delegate.setMapStyle(mapStyle)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(
                    e
                )
            }
            // At this zoom level or below the camera is always fitted to the journey
            val shouldNotAnimateThreshold = 2f
            val cameraPosition: CameraPosition
            try {
                cameraPosition = delegate.cameraPosition
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(
                    e
                )
            }
            // At zoom 2 or less the camera is always fitted to the bounds. The padding is 10% of
            // the fragment view width, for example 108 px for a 1080 px view.
            if (cameraPosition.zoom <= shouldNotAnimateThreshold) {
                fragment.requireView().width.let {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, (it * 0.1).toInt()))
                }
            } else {
                // Check if the camera target lies within the journey bounds
                val target = cameraPosition.target
                val southwest = bounds.southwest
                val northeast = bounds.northeast
                val inLatitude = southwest.latitude <= target.latitude && target.latitude <= northeast.latitude
                // Uses the same wrap-around rule as when the bounds were built, so a camera
                // already over the journey keeps its zoom and position.
                val inLongitude = if (southwest.longitude <= northeast.longitude) {
                    southwest.longitude <= target.longitude && target.longitude <= northeast.longitude
                } else {
                    southwest.longitude <= target.longitude || target.longitude <= northeast.longitude
                }
                if (!(inLatitude && inLongitude)) {
                    // Move only if the target is outside of the bounds
                    val widthPixels = fragment.requireView().width
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, (widthPixels * 0.1).toInt()))
                }
            }
            polyLineOptions.forEach { googleMap.addPolyline(it) }
            markerOptions.forEach { googleMap.addMarker(it) }
            // Returning true consumes every marker click, so the map does not apply its default
            // click handling such as centering on the marker or opening an info window.
            googleMap.setOnMarkerClickListener { true }
            // The view becomes visible only after style, camera, lines and markers are applied.
            mapView.visibility = View.VISIBLE
        }
    }
}
