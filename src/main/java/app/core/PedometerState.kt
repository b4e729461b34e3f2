package app.core

/**
 * The step leg in progress; times are elapsed-realtime nanoseconds.
 */
sealed interface PedometerState {
    object Idle : PedometerState

    data class Leg(val steps: Int, val startNanos: Long, val lastNanos: Long) : PedometerState
}
