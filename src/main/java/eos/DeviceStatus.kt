package eos

/**
 * State of one device part as the travel readiness check reports it.
 */
data class DeviceStatus(
    val type: String,
    val description: String,
    val level: Level,
    val message: String,
) {
    enum class Level {
        OK, WARNING, ERROR
    }
}
