/*
 * Option item for the XiXo settings screen. It is offered only when XiXo is enabled and the
 * backend config has XiXo. Binding starts the host activity's settings destination.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import de.rendavia.cibo.hostactivity.HostActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsLauncher extends BaseOptionItem {
    @Override // app.core.BaseOptionItem
    public final boolean isAvailable(BackendConfig backendConfig) {
        XiXoAccessor.INSTANCE.getClass();
        // Both conditions must hold. A backend without XiXo hides the item even when XiXo is
        // enabled.
        return XiXoAccessor.INSTANCE.isXixoEnabled() && backendConfig.hasXiXo();
    }

    @Override // app.core.BaseOptionItem
    public final void bindView(InfoOptionFragment infoOptionFragment) {
        Intent intent;
        Intrinsics.checkNotNullParameter(infoOptionFragment, "fragment");
        XiXoAccessor xiXoAccessor = XiXoAccessor.INSTANCE;
        Context requireContext = infoOptionFragment.requireContext();
        xiXoAccessor.getClass();
        if (xiXoAccessor.isPaymentAvailable()) {
            int launchValue = HostActivity.$stable;
            intent = HostActivity.Destination.SETTINGS.createIntent(requireContext);
        } else {
            intent = null;
        }
        // When payment is unavailable, no intent is built and binding starts nothing.
        if (intent != null) {
            requireContext.startActivity(intent);
        }
    }
}
