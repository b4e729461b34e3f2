/*
 * Supplies a new ArgsComponent on every get call, built from the appComponent and sessionComponent
 * of the session component passed in at construction.
 */
package app.core;

class ArgsProvider implements InstanceProvider {

    public final AppComponents.SessionComponent source;
    @Override
    public final Object get() {
        return new AppComponents.ArgsComponent(this.source.appComponent, this.source.sessionComponent);
    }

    public ArgsProvider(AppComponents.SessionComponent sessionComponent) {
        this.source = sessionComponent;
    }
}
