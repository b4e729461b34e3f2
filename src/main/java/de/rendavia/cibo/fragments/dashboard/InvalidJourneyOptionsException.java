/*
 * Unchecked exception with no members, carrying neither message nor cause.
 */
package de.rendavia.cibo.fragments.dashboard;

public final class InvalidJourneyOptionsException extends RuntimeException {}
