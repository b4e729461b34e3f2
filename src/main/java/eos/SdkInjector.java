package eos;

import de.rendavia.xixo.sdk.internal.xixo.cibo.CiBoKeepAliveService;

/**
 * Injects the SDK's services through the component the SDK sets once it is built.
 */
public final class SdkInjector {

    public interface Component {
        void inject(CiBoKeepAliveService service);
    }

    public static Component component;

    private SdkInjector() {
    }

    public static void inject(CiBoKeepAliveService service) {
        if (component == null) {
            throw new IllegalStateException("SDK is not initialized.");
        }
        component.inject(service);
    }
}
