/*
 * A no-argument function object whose shared INSTANCE returns Compose's default TextStyle each
 * time it is invoked.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Fallback factory of TextComposables2.DefaultStyle; it always returns TextStyleDefaults.DEFAULT.
 */
public final class DefaultTextStyleProvider extends Lambda implements Function0
{
  public static final DefaultTextStyleProvider INSTANCE = new DefaultTextStyleProvider(0);

  /**
   * The arity handed to Lambda is 0, matching Function0.
   */
  public DefaultTextStyleProvider(int arity)
  {
    super(arity);
  }

  @Override
  public final Object invoke()
  {
    return androidx.compose.ui.text.TextStyle.Companion.getDefault();
  }
}
