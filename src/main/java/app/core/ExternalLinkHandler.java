/*
 * Contract for opening a URI. How it is opened is up to each implementation.
 */
package app.core;

import java.net.URI;

public interface ExternalLinkHandler {
  void open(URI uri);
}
