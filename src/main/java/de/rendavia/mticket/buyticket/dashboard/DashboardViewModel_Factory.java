/*
 * Dagger factory that creates DashboardViewModel from eight dependencies: repositories for
 * categories, products, top sellers, tickets, trips, favorites and credits, plus the use case that
 * fills the category tree with products. create wraps the providers into a factory, get() resolves
 * them, and newInstance passes the resolved objects to the view-model constructor. The factory
 * holds only providers, never a view model, so every get() yields a new instance.
 */
package de.rendavia.mticket.buyticket.dashboard;

import de.rendavia.mticket.buyticket.category.CategoryRepository;
import de.rendavia.mticket.buyticket.credit.CreditRepository;
import de.rendavia.mticket.buyticket.dashboard.topseller.TopSellerRepository;
import de.rendavia.mticket.buyticket.favorite.FavoriteRepository;
import de.rendavia.mticket.buyticket.product.ProductRepository;
import de.rendavia.mticket.buyticket.productlist.FillCategoryTreeWithProductsUseCase;
import de.rendavia.mticket.fragment.ticketlist.TicketRepository;
import de.rendavia.mticket.peer.trip.TripRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
    /**
     * One provider per constructor parameter, kept in the same order as the view-model
     * constructor.
     */
    private final Provider<CategoryRepository> categoryRepositoryProvider;

    private final Provider<ProductRepository> productRepositoryProvider;

    private final Provider<TopSellerRepository> topSellerRepositoryProvider;

    private final Provider<TicketRepository> ticketRepositoryProvider;

    private final Provider<TripRepository> tripRepositoryProvider;

    private final Provider<FavoriteRepository> favoriteRepositoryProvider;

    private final Provider<FillCategoryTreeWithProductsUseCase> fillCategoryTreeWithProductsUseCaseProvider;

    private final Provider<CreditRepository> creditRepositoryProvider;

    /**
     * The providers are only stored here; none is resolved until get() runs, so building the
     * factory triggers no dependency construction.
     */
    public DashboardViewModel_Factory(Provider<CategoryRepository> categoryRepositoryProvider,
            Provider<ProductRepository> productRepositoryProvider,
            Provider<TopSellerRepository> topSellerRepositoryProvider,
            Provider<TicketRepository> ticketRepositoryProvider,
            Provider<TripRepository> tripRepositoryProvider,
            Provider<FavoriteRepository> favoriteRepositoryProvider,
            Provider<FillCategoryTreeWithProductsUseCase> fillCategoryTreeWithProductsUseCaseProvider,
            Provider<CreditRepository> creditRepositoryProvider) {
        this.categoryRepositoryProvider = categoryRepositoryProvider;
        this.productRepositoryProvider = productRepositoryProvider;
        this.topSellerRepositoryProvider = topSellerRepositoryProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.tripRepositoryProvider = tripRepositoryProvider;
        this.favoriteRepositoryProvider = favoriteRepositoryProvider;
        this.fillCategoryTreeWithProductsUseCaseProvider = fillCategoryTreeWithProductsUseCaseProvider;
        this.creditRepositoryProvider = creditRepositoryProvider;
    }

    @Override
    public DashboardViewModel get() {
        // All eight providers are resolved on each call, in declaration order, so any setup work
        // they do repeats for every view model created; whether the same repository objects are
        // shared depends on each provider's own scoping.
        return newInstance(categoryRepositoryProvider.get(), productRepositoryProvider.get(), topSellerRepositoryProvider.get(), ticketRepositoryProvider.get(), tripRepositoryProvider.get(), favoriteRepositoryProvider.get(), fillCategoryTreeWithProductsUseCaseProvider.get(), creditRepositoryProvider.get());
    }

    /**
     * Static entry point that takes the providers in the same order as the constructor; since all
     * eight have distinct types, a swapped argument fails to compile rather than silently mixing
     * dependencies.
     */
    public static DashboardViewModel_Factory create(Provider<CategoryRepository> categoryRepositoryProvider, Provider<ProductRepository> productRepositoryProvider, Provider<TopSellerRepository> topSellerRepositoryProvider, Provider<TicketRepository> ticketRepositoryProvider, Provider<TripRepository> tripRepositoryProvider, Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<FillCategoryTreeWithProductsUseCase> fillCategoryTreeWithProductsUseCaseProvider, Provider<CreditRepository> creditRepositoryProvider) {
        return new DashboardViewModel_Factory(categoryRepositoryProvider, productRepositoryProvider, topSellerRepositoryProvider, ticketRepositoryProvider, tripRepositoryProvider, favoriteRepositoryProvider, fillCategoryTreeWithProductsUseCaseProvider, creditRepositoryProvider);
    }

    /**
     * Direct construction from already resolved objects; the argument order must match
     * DashboardViewModel's constructor exactly, and get() goes through this method so both paths
     * stay consistent.
     */
    public static DashboardViewModel newInstance(CategoryRepository categoryRepository, ProductRepository productRepository, TopSellerRepository topSellerRepository, TicketRepository ticketRepository, TripRepository tripRepository, FavoriteRepository favoriteRepository, FillCategoryTreeWithProductsUseCase fillCategoryTreeWithProductsUseCase, CreditRepository creditRepository) {
        return new DashboardViewModel(categoryRepository, productRepository, topSellerRepository, ticketRepository, tripRepository, favoriteRepository, fillCategoryTreeWithProductsUseCase, creditRepository);
    }
}
