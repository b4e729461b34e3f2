package app.core;

/**
 * How far a time reading is trusted, lowest first; callers compare levels by this order.
 * SYSTEM_TIME uses the system clock as is, SYSTEM_TIME_OFFSET the system clock corrected by a
 * stored network offset, the others a network time counted on from elapsed realtime.
 */
public enum TimeTrustLevel {
    SYSTEM_TIME,
    SYSTEM_TIME_OFFSET,
    SAME_BOOT_SOFT,
    SAME_BOOT,
    RUNTIME
}
