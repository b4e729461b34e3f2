/*
 * Holds a latitude and longitude pair and builds it from either an Android Location or a sensor
 * persistence Location entity; Moshi and kotlinx.serialization both map the fields to the short
 * JSON keys "lat" and "lon", so GeoCoordinates(52.5, 13.4) becomes {"lat":52.5,"lon":13.4} under
 * either library.
 */
package de.rendavia.xixo.sdk.transportation

import android.location.Location
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class GeoCoordinates(
    @Json(name = "lat")
    @SerialName("lat")
    val latitude: Double,
    @Json(name = "lon")
    @SerialName("lon")
    val longitude: Double,
) {

    companion object {

        @JvmStatic
        fun fromLocation(location: Location): GeoCoordinates = GeoCoordinates(
            latitude = location.latitude,
            longitude = location.longitude,
        )

        /**
         * Reads only latitude and longitude from the sensor entity and ignores anything else it
         * holds.
         */
        @JvmStatic
        fun fromSensorLocation(location: com.siemens.mobility.sensor.persistence.entity.sensors.Location): GeoCoordinates =
            GeoCoordinates(
                latitude = location.latitude,
                longitude = location.longitude,
            )
    }
}
