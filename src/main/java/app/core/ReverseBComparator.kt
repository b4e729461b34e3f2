package app.core

/**
 * Orders journeys by departure, latest first.
 */
class ReverseBComparator : Comparator<Journey> {
    override fun compare(a: Journey, b: Journey): Int = b.departure.compareTo(a.departure)
}
