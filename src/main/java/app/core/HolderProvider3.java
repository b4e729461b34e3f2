/*
 * Provider that builds a new DaggerComponent.ComponentPair from the session component's
 * appComponent and self2 on every get call.
 */
package app.core;

import javax.inject.Provider;

class HolderProvider3 implements Provider {
    public final DaggerComponent.SessionComponent holder;

    public HolderProvider3(DaggerComponent.SessionComponent holder2) {
        holder = holder2;
    }

    @Override
    public final Object get() {
        return new DaggerComponent.ComponentPair(holder.appComponent, holder.self2);
    }
}
