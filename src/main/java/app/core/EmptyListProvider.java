/*
 * A shared no-argument function returning a new JourneyDetailAdapter built with the header view
 * type; JourneyDetailFragment uses it for its first lazy adapter.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

final class EmptyListProvider extends Lambda implements kotlin.jvm.functions.Function0 {
  public static final EmptyListProvider INSTANCE = new EmptyListProvider();

  public EmptyListProvider() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return new JourneyDetailAdapter(HeaderFooterViewType.Header.INSTANCE);
  }
}
