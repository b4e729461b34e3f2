/*
 * Final subclass of AccountAuthenticatorBase.Base that adds one constant, NONE, equal to 0.
 */
package app.core;

public final class AccountAuthenticatorDefaults extends AccountAuthenticatorBase.Base {

    public static final int NONE = 0;
}
