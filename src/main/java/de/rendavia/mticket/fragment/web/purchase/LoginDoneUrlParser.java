/*
 * Reads the username from the query of the URL held in the public url field, which must be
 * assigned before getUsername is called. A missing username parameter raises
 * UsernameNotFoundInUrlException, and a found value is URL-decoded as UTF-8.
 */
package de.rendavia.mticket.fragment.web.purchase;

import app.core.Logger2;
import app.core.TextUtils2;
import app.core.UriHelper;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;

public class LoginDoneUrlParser {

	public URL url;

	public class AuthorizationNotFoundInUrlException extends Throwable {

	}

	public class UsernameNotFoundInUrlException extends Exception {
		public UsernameNotFoundInUrlException(String message) {
			super(message);
		}
	}

	/**
	 * Returns null if decoding throws, because that exception is only logged; the not-found
	 * message carries the full URL.
	 */
	public final String getUsername() throws LoginDoneUrlParser.UsernameNotFoundInUrlException {
		HashMap<String, String> urlQueries = UriHelper.parseQuery(this.url.getQuery());
		String username = null;

		if (urlQueries.containsKey("username")) {
			try {
				username = URLDecoder.decode(urlQueries.get("username"), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				Logger2.error(LoginDoneUrlParser.class.getSimpleName(), "UnsupportedEncodingException ", e);
			}
		} else {
			throw new LoginDoneUrlParser.UsernameNotFoundInUrlException(TextUtils2.concatStrings("The url called after the registration does not contain an username: ", this.url.toExternalForm()));
		}

		return username;
	}
}
