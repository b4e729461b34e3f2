package app.core;

/**
 * A reason the SDK backend gives when it refuses a request (XiXoApiException carries the set).
 */
public enum ApiErrorReason {
    /** The customer's personal data is incomplete. */
    MISSING_CUSTOMER_DATA,
    /** The customer's address is missing. */
    MISSING_CUSTOMER_ADDRESS,
    /** No price could be worked out for the requested journey. */
    UNDEFINED_PRICE,
    USER_BLOCKED,
    /** No payment method is stored. */
    MISSING_PAYMENT_METHOD,
    /** The stored payment method was refused. */
    INVALID_PAYMENT_METHOD,
    PARALLEL_ACTIVE_DEVICE,
    OVERLAPPING_BESTPRICE_JOURNEY,
    CONNECT_TOKEN_MISSING,
    PAYMENT_CARD_EXPIRY_TOO_CLOSE,
    PAYMENT_LOCK_FAILED
}
