package app.core;

import eos.CiCoActionName;

/**
 * Each check has a fixed numeric code and the ActionName reported when it fails.
 */
public enum ProtectionCheckType {
    /**
     * Permission check is passed or failed.
     */
    PERMISSION(0, CiCoActionName.PERMISSION_ERROR),

    /**
     * Bluetooth adapter check is passed or failed.
     */
    BLUETOOTH_ADAPTER(1, CiCoActionName.BLUETOOTH_FRAUD),

    /**
     * Bluetooth scan check is passed or failed.
     */
    BLUETOOTH_SCAN(2, CiCoActionName.BLUETOOTH_SCAN_ERROR),

    /**
     * Network connection check is passed or failed.
     */
    NETWORK_CONNECTION(3),

    /**
     * Backend connection check is passed or failed.
     */
    BACKEND_CONNECTION(4),

    /**
     * Battery level check is passed or failed.
     */
    BATTERY_LEVEL(5),

    /**
     * Authentication check is passed or failed.
     */
    AUTHENTICATION(6),

    /**
     * Backend status check is passed or failed.
     */
    BACKEND_STATUS(7),

    /**
     * Account check is passed or failed.
     */
    USER_ACCOUNT(8),

    /**
     * Location provider check is passed or failed.
     */
    LOCATION_PROVIDER(9, CiCoActionName.LOCATION_PROVIDER_FRAUD),

    /**
     * Mock location check is passed or failed.
     */
    LOCATION_MOCKING(10, CiCoActionName.MOCK_GPS_FRAUD),

    /**
     * Location service check is passed or failed.
     */
    LOCATION_SERVICE(11, CiCoActionName.LOCATION_FRAUD),

    /**
     * Motion service check is passed or failed.
     */
    MOTION_SERVICES(12),

    /**
     * Battery optimization check is passed or failed.
     */
    BATTERY_OPTIMIZATION(13, CiCoActionName.BATTERY_OPTIMIZATION_FRAUD),

    /**
     * Power save mode check is passed or failed.
     */
    POWER_SAVE_MODE(14, CiCoActionName.POWER_SAVE_MODE_FRAUD),

    /**
     * No payment method check is passed or failed.
     */
    NO_PAYMENT_METHOD(15),

    /**
     * Device status check is passed or failed.
     */
    DEVICE_STATUS(16),

    /**
     * Offline limit check is passed or failed.
     */
    OFFLINE_LIMIT(17, CiCoActionName.OFFLINE_FRAUD),

    /**
     * Checkin geofence check is passed or failed.
     */
    CHECKIN_GEOFENCE(18),

    /**
     * Foreground Service check is passed or failed.
     */
    FOREGROUND_SERVICE(19);

    /**
     * The codes run 0–19 in declaration order. They are set explicitly, so reordering the
     * constants changes ordinal() but not code.
     */
    public final int code;

    public final CiCoActionName errorType;

    /**
     * Checks without their own action report OPERATING_STATE_ERROR, for example NETWORK_CONNECTION
     * and BATTERY_LEVEL.
     */
    ProtectionCheckType(int code) {
        this(code, CiCoActionName.OPERATING_STATE_ERROR);
    }

    ProtectionCheckType(int code, CiCoActionName errorType) {
        this.code = code;
        this.errorType = errorType;
    }
}
