package app.core;

import android.content.Context;
import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsLauncher extends PreferenceFeature {
    @Override // app.core.PreferenceFeature
    public final boolean isAvailable(BackendConfig backendConfig) {
        XiXoAccessor.INSTANCE.getClass();
        return XiXoAccessor.xixoEnabled && backendConfig.hasXiXo();
    }

    @Override // app.core.PreferenceFeature
    public final void bindView(InfoOptionFragment infoOptionFragment) {
        Intent intent;
        Intrinsics.checkNotNullParameter(infoOptionFragment, "fragment");
        XiXoAccessor xiXoAccessor = XiXoAccessor.INSTANCE;
        Context requireContext = infoOptionFragment.requireContext();
        xiXoAccessor.getClass();
        // Without payment availability no intent is built, and binding does nothing.
        if (XiXoAccessor.isPaymentAvailable()) {
            int launchValue = IntentConfig.value;
            intent = IntentFactory.Screen.SETTINGS.createIntent(requireContext);
        } else {
            intent = null;
        }
        if (intent != null) {
            requireContext.startActivity(intent);
        }
    }
}
