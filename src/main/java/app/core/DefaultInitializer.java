/*
 * Declares a ButtonBinding implementation with no members of its own.
 */
package app.core;

public final class DefaultInitializer implements ButtonBinding {}
