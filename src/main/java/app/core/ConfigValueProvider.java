/*
 * Provider whose get() builds a new AppComponent.ChildComponentBuilder on every call, from the
 * appComponent and sessionComponent fields of the held session component.
 */
package app.core;

import javax.inject.Provider;

class ConfigValueProvider implements Provider {
  public final AppComponent.SessionComponent prefs;

  public ConfigValueProvider(AppComponent.SessionComponent prefs) {
    this.prefs = prefs;
  }

  @Override
  public final Object get() {
    AppComponent.SessionComponent component = this.prefs;
    return new AppComponent.ChildComponentBuilder(component.appComponent, component.sessionComponent);
  }
}
