/*
 * Mutable container for a single DelegatingLogger reference, publicly readable and writable, and
 * null until assigned.
 */
package app.core;

public final class StateHolder {
    public DelegatingLogger state;
}
