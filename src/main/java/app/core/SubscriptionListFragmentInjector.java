/*
 * Injection entry point that fills a SubscriptionListFragment's dependencies.
 */
package app.core;

public interface SubscriptionListFragmentInjector {
    void inject(SubscriptionListFragment fragment);
}
