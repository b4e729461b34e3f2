/*
 * Final class with an empty body and no declared members at all.
 */
package app.core;

public final class ReservedPlaceholderB {}
