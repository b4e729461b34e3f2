package de.rendavia.mobileapi.ticketinspection;

/**
 * Thrown if a BLE scan failed.
 */
public class BleScanFailedException extends RuntimeException {
}
