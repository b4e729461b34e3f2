/*
 * Unchecked exception that always carries the message "account deactivated".
 */
package de.rendavia.mobileapi.exception;

public final class AccountDeactivatedException extends RuntimeException {
    public AccountDeactivatedException() {
        super("account deactivated");
    }
}
