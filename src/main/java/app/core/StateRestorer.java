/*
 * Restorable step that passes its stored Bundle to the host registry's restoreState when restore
 * runs; getOrder reports 1.
 */
package app.core;

import android.os.Bundle;

public final class StateRestorer implements Restorable {
    public final SavedStateOwner host;
    public final Bundle bundle;

    @Override
    public final int getOrder() {
        return 1;
    }

    @Override
    public final void restore() {
        this.host.registry.restoreState(this.bundle);
    }

    public StateRestorer(SavedStateOwner savedStateOwner, Bundle bundle) {
        this.host = savedStateOwner;
        this.bundle = bundle;
    }
}
