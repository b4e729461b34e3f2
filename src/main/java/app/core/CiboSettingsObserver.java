/*
 * Observer callback that casts the changed fragment and then throws a NullPointerException.
 */
package app.core;

public final class CiboSettingsObserver implements Observer2<CiboSettingsFragment> {
  @Override
  public final void onChanged(CiboSettingsFragment event2) {
    CiboSettingsFragment fragment = (CiboSettingsFragment) (Object) event2;
    throw null;
  }
}
