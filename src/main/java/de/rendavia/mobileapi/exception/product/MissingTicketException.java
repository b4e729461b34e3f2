/*
 * Unchecked exception without message or cause; callers distinguish it by type alone.
 */
package de.rendavia.mobileapi.exception.product;

@SuppressWarnings("UnusedDeclaration")
public class MissingTicketException extends RuntimeException {

    public MissingTicketException() {
    }
}
