package com.siemens.mobility.sensor.sensors.ble;

import android.bluetooth.le.ScanCallback;

/**
 * Exception thrown when starting a BLE scan fails.
 */
public class BleScanException extends Throwable {

    // @formatter:off

    /** Indicates that the scan cannot be started. */
    public static final int BLUETOOTH_CANNOT_START = 0;

    /** Indicates that the scan cannot be started because bluetooth is disabled. */
    public static final int BLUETOOTH_DISABLED = 1;

    /** Indicates that the scan cannot be started because bluetooth is not available. */
    public static final int BLUETOOTH_NOT_AVAILABLE = 2;

    // @formatter:on

    private int reason;
    /**
     * Stays 0 unless the exception was built by fromErrorCode. ScanCallback failure codes start at
     * 1, so 0 cannot be confused with one of them.
     */
    private int errorCode;

    /**
     * Constructs a new scan exception.
     *
     * @param theReason a value indicating the reason why the scan cannot be started. Must be one of the {@link BleScanException} constants.
     */
    public BleScanException(int theReason) {
        // A reason outside the three constants does not throw; its message becomes "Unknown
        // reason. ".
        super(getMessageForReason(theReason));
        this.reason = theReason;
    }

    /**
     * Constructs a new {@link BleScanException} from an error code that was returned from the Android API while trying to startListening the scan.
     *
     * @param theErrorCode the error code that was reported to ScanCallback#onScanFailed.
     * @return a new scan exception.
     */
    public static BleScanException fromErrorCode(int theErrorCode) {
        // The reason is always BLUETOOTH_CANNOT_START. For example, code 99 gives the message
        // "Cannot startListening ble scan. ErrorCode: 99".
        return new BleScanException(BLUETOOTH_CANNOT_START, theErrorCode);
    }

    /**
     * Returns the error code that was returned from the Android API while trying to startListening the scan, or 0 if this exception was not caused by the Android API.
     *
     * @return the error code or 0.
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Returns the reason why the scan cannot be started.
     *
     * @return one of the {@code BleScanException} constants.
     */
    public int getReason() {
        return reason;
    }

    private BleScanException(int theReason, int theErrorCode) {
        // This constructor leaves reason at its default 0, which equals BLUETOOTH_CANNOT_START,
        // the only reason fromErrorCode passes. Each reason message ends with a space so that the
        // error text follows as a separate sentence.
        super(getMessageForReason(theReason) + getMessageForErrorCode(theErrorCode));
        this.errorCode = theErrorCode;
    }

    private static String getMessageForReason(int theReason) {
        switch (theReason) {
            case BLUETOOTH_CANNOT_START:
                return "Cannot startListening ble scan. ";
            case BLUETOOTH_DISABLED:
                return "Bluetooth disabled. ";
            case BLUETOOTH_NOT_AVAILABLE:
                return "Bluetooth not available. ";
            default:
                return "Unknown reason. ";
        }
    }

    /**
     * Codes not listed here fall through to the raw number, so new platform codes still show up in
     * the message.
     */
    private static String getMessageForErrorCode(int theErrorCode) {
        switch (theErrorCode) {
            case ScanCallback.SCAN_FAILED_ALREADY_STARTED:
                return "Failed to startListening scan as BLE scan with the same settings is already started by the app";
            case ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED:
                return "Failed to startListening scan as app cannot be registered.";
            case ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED:
                return "Failed to startListening power optimized scan as this feature is not supported.";
            case ScanCallback.SCAN_FAILED_INTERNAL_ERROR:
                return "Failed to startListening scan due an internal Android failure";
            default:
                return "ErrorCode: " + theErrorCode;
        }
    }
}
