/*
 * Final class with an empty body and no members of its own.
 */
package app.core;

public final class ReservedStubTwo {}
