/*
 * Member injection entry point that fills a SubscriptionDetailFragment's injected fields.
 */
package app.core;

public interface SubscriptionDetailComponent {
    void inject(SubscriptionDetailFragment subscriptionDetailFragment);
}
