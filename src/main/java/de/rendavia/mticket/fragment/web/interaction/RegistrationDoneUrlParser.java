/*
 * Checks a URL reached after registration against the current backend's registration-done path and
 * extracts the username from its query string. The constructor rejects a URL whose path differs,
 * so getUsername only runs on accepted URLs. resolveBaseUrl builds the prefix that callers compare
 * a URL against before they construct a parser.
 */
package de.rendavia.mticket.fragment.web.interaction;

import app.core.BackendConfig;
import app.core.BackendRegistry;
import app.core.Logger2;
import app.core.TextUtils2;
import app.core.UriHelper;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;

/**
 * Parser for the URL reached after registration.
 */
public class RegistrationDoneUrlParser {
  public final URL url;
  public final BackendConfig appConfig;

  public RegistrationDoneUrlParser(String url)
      throws UnknownRegistrationDoneUrlException, MalformedURLException {
    this.url = new URL(url);
    appConfig = BackendRegistry.getCurrentBackend();

    // Only the path is compared, so scheme, host and query may differ; e.g. the path /reg/done
    // matches a configured /reg/done on any host.
    if (!this.url.getPath().equals(appConfig.getRegistrationDoneUrl())) {
      throw new UnknownRegistrationDoneUrlException(TextUtils2.concatStrings(
          "The url called within the"
              + "registration process differs from the done url stored in the app: ",
          url));
    }
  }

  public static String resolveBaseUrl(final String url, final String path) {
    try {
      URL u = new URL(url);
      return u.getProtocol() + "://" + u.getHost() + path;
    } catch (MalformedURLException e) {
      Logger2.error("RegistrationDoneUrlParser", e);
    }
    return "";
  }

  public final String getUsername() throws UsernameNotFoundInUrlException {
    HashMap<String, String> params = UriHelper.parseQuery(url.getQuery());

    // The name of the query key comes from the backend config, so the username parameter can
    // differ per backend.
    if (!params.containsKey(appConfig.getRegistrationKeyUsername())) {
      throw new UsernameNotFoundInUrlException(TextUtils2.concatStrings(
          "The url called after the registration"
              + " does not contain an username: ",
          url.toString()));
    }

    try {
      // The value is URL-decoded as UTF-8; e.g. john+doe becomes "john doe". If the encoding is
      // unsupported, the method returns an empty string instead of throwing.
      final String registrationUser =
          URLDecoder.decode(params.get(appConfig.getRegistrationKeyUsername()), "UTF-8");
      return registrationUser;
    } catch (UnsupportedEncodingException e) {
      Logger2.warn("RegistrationDoneUrlParser", "UnsupportedEncodingException ", e);
      return "";
    }
  }

  /**
   * Exception which is thrown when an URL doesn't match the registration done url.
   */
  public class UnknownRegistrationDoneUrlException extends Exception {

    public UnknownRegistrationDoneUrlException(String message) {
      super(message);
    }
  }

  /**
   * Exception which is thrown when the registration done url doesn't contain a username.
   */
  public class UsernameNotFoundInUrlException extends Exception {

    public UsernameNotFoundInUrlException(String message) {
      super(message);
    }
  }
}
