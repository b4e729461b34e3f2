package app.core

/**
 * Why a check-out happens; stored by [id] with pending check-outs and check-in/out actions. The
 * error actions check out at once with the current time.
 */
enum class ActionName(@JvmField val id: Int, @JvmField val isError: Boolean = false) {
    CHECK_OUT(0),
    FALLBACK_CHECK_OUT(1),
    ASSISTED_CHECK_OUT(2),
    DEACTIVATION(3),
    BE_OUT(4),
    DELAYED_BE_OUT(5),
    SCHEDULED_BE_OUT(6),
    GEOFENCE_EXIT(7),
    ERROR(8, true),
    TIMESYNC_ERROR(9, true),
    AUTHENTICATION_ERROR(10, true),
    OPERATING_STATE_ERROR(11, true),
    PERMISSION_ERROR(12, true),
    BLUETOOTH_SCAN_ERROR(13, true),
    BLUETOOTH_FRAUD(14, true),
    LOCATION_PROVIDER_FRAUD(15, true),
    MOCK_GPS_FRAUD(16, true),
    LOCATION_FRAUD(17, true),
    BATTERY_OPTIMIZATION_FRAUD(18, true),
    POWER_SAVE_MODE_FRAUD(19, true),
    OFFLINE_FRAUD(20, true);

    companion object {
        fun fromCode(code: Int): ActionName = entries.first { it.id == code }
    }
}
