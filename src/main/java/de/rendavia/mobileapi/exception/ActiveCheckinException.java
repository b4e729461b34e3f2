/*
 * Unchecked, subclassable exception that always carries the message "Active checkin available".
 */
package de.rendavia.mobileapi.exception;

public class ActiveCheckinException extends RuntimeException {
    public ActiveCheckinException() {
        super("Active checkin available");
    }
}
