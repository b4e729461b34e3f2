package app.core;

import kotlin.jvm.internal.Lambda;

/**
 * Shared producer of an adapter bound to the empty action set.
 */
final class EmptyListProvider extends Lambda implements Producer {
  public static final EmptyListProvider INSTANCE = new EmptyListProvider();

  public EmptyListProvider() {
    super(0);
  }

  @Override
  public final Object produce() {
    return new JourneyDetailAdapter(JourneyDetailActions.Empty.INSTANCE);
  }
}
