/*
 * Observer callback that casts the changed provider and then throws a NullPointerException.
 */
package app.core;

public final class DeviceKeyProviderObserver implements Observer2<DeviceKeyProvider> {
  @Override
  public final void onChanged(DeviceKeyProvider event2) {
    DeviceKeyProvider provider = (DeviceKeyProvider) (Object) event2;
    throw null;
  }
}
