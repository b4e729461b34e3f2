package app.core;

/**
 * What ended a check-in: the check-out button, the fallback swipe, an assisted check-out, or the
 * service's deactivation. StartedState maps each to its action name.
 */
public enum CheckOutTrigger {
    CHECK_OUT_BUTTON,
    CHECK_OUT_SWIPE,
    CHECK_OUT_ASSISTED,
    DEACTIVATION
}
