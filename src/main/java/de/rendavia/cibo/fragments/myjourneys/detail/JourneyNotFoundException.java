package de.rendavia.cibo.fragments.myjourneys.detail;

/**
 * A final checked exception with no message or fields of its own.
 */
public final class JourneyNotFoundException extends Exception {}
