/*
 * Combines SubscriptionDetailComponent and SubscriptionListFragmentInjector in one type;
 * Bindings.Default offers one shared instance.
 */
package app.core;

public interface ProviderModule extends SubscriptionDetailComponent, SubscriptionListFragmentInjector {

    interface Bindings {
        final class Default implements Bindings {
            public static final Default INSTANCE = new Default();
        }
    }
}
