/*
 * Kotlin function object of arity 1 that ignores its Bundle and returns Unit; the shared INSTANCE
 * serves as a do-nothing callback.
 */
package app.core;

import android.os.Bundle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UnitBundleLambda extends Lambda<Object> implements Function1<Bundle, Object> {
  static final UnitBundleLambda INSTANCE = new UnitBundleLambda();

  public UnitBundleLambda() {
    super(1);
  }

  @Override
  public Unit invoke(Bundle bundle) {
    return Unit.INSTANCE;
  }
}
