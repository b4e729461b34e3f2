/*
 * sendIfEnabled starts the dispatch built by EventDispatcher.dispatch(host, 1) only when the
 * host's config is enabled, and otherwise does nothing.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentHelper {

  public FragmentHelper() {}

  public static final void sendIfEnabled(EventListener3 host) {
    Intrinsics.checkNotNullParameter(host, "<this>");
    if (host.getConfig().enabled) {
      EventDispatcher.dispatch(host, 1).start();
    }
  }
}
