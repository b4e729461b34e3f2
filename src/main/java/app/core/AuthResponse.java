/*
 * Holds the access token of an authentication response; the getter returns it and toString
 * includes it.
 */
package app.core;

public class AuthResponse {
	private String access_token;

	public final String getAccessToken() {
		return access_token;
	}

	@Override
	public final String toString() {
		return "TClientAuthResponse{" +
				"access_token='" + access_token + '\'' +
				'}';
	}
}
