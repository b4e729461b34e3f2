/*
 * An Operation subclass with no state and a package-private constructor.
 */
package app.core;

class NotImplementedStub extends Operation {
  NotImplementedStub() {
  }

  @Override
  public final void perform() {
    throw null;
  }
}
