/*
 * Builds a new child component from a session component's parts each time a value is requested.
 */
package app.core;

class ComponentProvider3 implements ValueProvider {
    public final AppComponents.SessionComponent holder;

    public ComponentProvider3(AppComponents.SessionComponent holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        // Nothing is cached here, so every get() call returns a distinct ChildComponent sharing
        // the same appComponent and self2.
        return new AppComponents.ChildComponent(this.holder.appComponent, this.holder.self2);
    }
}
