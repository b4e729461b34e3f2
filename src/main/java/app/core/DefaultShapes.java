/*
 * Shared zero-argument factory returning a new Shapes(0) on every call; ShapeResolver registers it
 * as the default for its composition local.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultShapes extends Lambda implements Function0 {

  public static final DefaultShapes INSTANCE = new DefaultShapes(0);

  @Override
  public final Object invoke() {
    return new Shapes(0);
  }

  public DefaultShapes(int arity) {
    super(arity);
  }
}
