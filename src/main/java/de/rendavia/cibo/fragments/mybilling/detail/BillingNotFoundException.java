package de.rendavia.cibo.fragments.mybilling.detail;

/**
 * A final checked exception with no message or fields of its own.
 */
public final class BillingNotFoundException extends Exception {}
