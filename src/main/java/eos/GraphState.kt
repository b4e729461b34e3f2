package eos

/**
 * One state of a statistics diagram column: the total value and the four segment fractions (0 to 1).
 */
class GraphState(private val total: Float, private val segments: Segments) {

    fun total(): Float = total

    fun segments(): Segments = segments

    class Segments(
        private val first: Double,
        private val second: Double,
        private val third: Double,
        private val fourth: Double,
    ) {
        fun first(): Double = first

        fun second(): Double = second

        fun third(): Double = third

        fun fourth(): Double = fourth
    }
}
