package app.core;

/**
 * A reason the SDK backend gives when it refuses a request (XiXoApiException carries the set).
 */
public enum ApiErrorReason {
    /** No price could be worked out for the requested journey. */
    UNDEFINED_PRICE
}
