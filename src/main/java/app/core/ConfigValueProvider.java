package app.core;

class ConfigValueProvider implements cj7 {
  public final AppComponent.SessionComponent prefs;

  public ConfigValueProvider(AppComponent.SessionComponent prefs) {
    this.prefs = prefs;
  }

  @Override
  public final Object get() {
    AppComponent.SessionComponent component = this.prefs;
    // A new builder is made on every call from the session component's two references.
    return new AppComponent.ChildComponentBuilder(component.appComponent, component.sessionComponent);
  }
}
