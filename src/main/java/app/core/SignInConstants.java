/*
 * Static holder whose initializer builds the shared CLIENT_HELPER; the other objects it constructs
 * are not kept.
 */
package app.core;

import com.google.android.gms.common.api.Scope;

public final class SignInConstants 
{
	public static final ClientHelper CLIENT_HELPER;
	
	static {
		new ClientApi.Key<>();
		new ClientApi.Key<>();
		CLIENT_HELPER = new ClientHelper();
		new DefaultSignInOptions();
		new Scope(1, "profile");
		new Scope(1, "email");
	}
}
