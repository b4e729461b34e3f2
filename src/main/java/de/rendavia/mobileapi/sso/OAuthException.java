/*
 * Checked exception with no fields and only the implicit no-argument constructor.
 */
package de.rendavia.mobileapi.sso;

public final class OAuthException extends Exception {

}
