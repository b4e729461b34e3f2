/*
 * Maps TravelClass to its Int value for JSON and back through TravelClass.valueOf.
 */
package de.rendavia.xixo.sdk.transportation

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class TravelClassAdapter {

    @ToJson
    fun toJson(travelClass: TravelClass): Int = travelClass.value

    @FromJson
    fun fromJson(value: Int): TravelClass? = TravelClass.valueOf(value)
}
