package app.core;

/**
 * ValueSupplier whose get never returns; throw null raises NullPointerException.
 */
public final class ThrowingSupplier2 implements ValueSupplier {

  @Override
  public final Object get() {
    throw null;
  }
}
