/*
 * Roles of a station within a journey; only check-in and check-out have a label resource, and the
 * rest have null.
 */
package app.core

import de.allavan.uptrade.android.fahrinfo.stuttgart.R

enum class StationType(val labelRes: Int?) {
    CHECK_IN(R.string.eos_mob_journey__detail_station_check_in),
    VIA_START(null),
    INTERMEDIATE(null),
    VIA_END(null),
    CHECK_OUT(R.string.eos_mob_journey__detail_station_check_out)
}
