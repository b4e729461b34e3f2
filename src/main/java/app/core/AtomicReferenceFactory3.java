/*
 * Provider whose get returns a new, empty AtomicReference on each call; Holder keeps one shared
 * instance of this factory.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;
import javax.inject.Provider;

public final class AtomicReferenceFactory3
    implements Provider {
  public static final class Holder {
    public static final AtomicReferenceFactory3 instance = new AtomicReferenceFactory3();
  }

  @Override
  public final Object get() {
    Globals.INSTANCE.getClass();
    return new AtomicReference();
  }
}
