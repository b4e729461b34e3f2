/*
 * Dagger factory for BookingNavigator. Each get wraps the current CommonIntents from its provider
 * in a new navigator, create wraps a provider in a new factory, and newInstance builds a navigator
 * directly.
 */
package app.core;

import javax.inject.Provider;

public final class BookingNavigatorProvider implements dagger.internal.Factory<BookingNavigator> {
    private final Provider<CommonIntents> navigatorProvider;

    public BookingNavigatorProvider(Provider navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public BookingNavigator get() {
        return newInstance(navigatorProvider.get());
    }

    public static BookingNavigatorProvider create(Provider navigatorProvider) {
        return new BookingNavigatorProvider(navigatorProvider);
    }

    public static BookingNavigator newInstance(CommonIntents navigator) {
        return new BookingNavigator(navigator);
    }
}
