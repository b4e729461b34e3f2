/*
 * Provider whose get returns a new AtomicReference holding null on every call; the nested holder
 * keeps one shared provider instance.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;
import javax.inject.Provider;

public final class AtomicReferenceSupplier2 implements Provider {
  @Override
  public final Object get() {
    return new AtomicReference<>();
  }

  public static final class AtomicReferenceHolder {
    public static final AtomicReferenceSupplier2 INSTANCE = new AtomicReferenceSupplier2();
  }
}
