/*
 * Zero-argument function whose invoke never returns: throw null raises a NullPointerException on
 * every call.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnsupportedViewModelFactory extends Lambda implements Function0 {

  @Override
  public final Object invoke() {
    throw null;
  }

  protected UnsupportedViewModelFactory() {
    super(0);
  }
}
