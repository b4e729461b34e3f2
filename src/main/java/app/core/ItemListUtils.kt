package app.core

import java.time.LocalDate
import java.time.ZoneId

object ItemListUtils {

    /**
     * Journeys in the given order as list rows, the stops joined as headline and the price as
     * subtitle; unless [suppressDate], a divider heads each run of journeys on the same day.
     */
    fun buildItems(journeys: List<BillingJourney>, suppressDate: Boolean = false): List<JourneyListItem> =
        buildList {
            var lastDate: LocalDate? = null
            journeys.forEach {
                val day = DateFormatUtils.toLocalDate(it.date, ZoneId.of("Europe/Berlin"))
                if (!suppressDate && day != lastDate) {
                    add(JourneyListItem.DateDivider(it.date))
                    lastDate = day
                }
                add(
                    JourneyListItem.Journey(
                        id = it.id,
                        headline = it.locations.joinToString(" – "),
                        subtitle = PriceFormatter.format(it.price, TextStyle.NORMAL).toString(),
                        departureTime = it.date,
                        arrivalTime = it.date,
                    )
                )
            }
        }
}
