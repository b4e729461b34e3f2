/*
 * Maps JSON strings to BigDecimal and back through the number's string form; non-numeric text
 * makes BigDecimal throw.
 */
package de.rendavia.xixo.sdk.internal.common.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

internal class BigDecimalAdapter {

    @FromJson
    fun fromJson(json: String) = BigDecimal(json)

    @ToJson
    fun toJson(bigDecimal: BigDecimal) = bigDecimal.toString()
}
