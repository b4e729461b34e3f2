/*
 * Checked exception with no members, so it has no message or cause.
 */
package de.rendavia.xixo.sdk.bestprice;

public final class NotLoggedInException extends Exception {
}
