/*
 * Exposes the use cases for starting a new subscription and for cancelling one.
 */
package app.core;

public interface SubscriptionUseCases {
    NewSubscriptionUseCaseImpl newSubscriptionUseCase();

    CancelSubscriptionUseCase getCancelSubscriptionUseCase();
}
