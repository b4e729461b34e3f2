package eos

import com.squareup.moshi.Json

/**
 * The travel mode a readiness request is made for; the backend names it in lower case.
 */
enum class TravelMode {
    @Json(name = "cibo")
    CIBO,

    @Json(name = "beout")
    BEOUT
}
