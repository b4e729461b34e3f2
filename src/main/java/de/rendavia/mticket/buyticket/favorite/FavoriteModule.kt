/*
 * Tells Hilt how the favorites feature gets its data layer in the singleton component: a
 * FavoritePeer built from the DatabaseProvider, and the wrapper and repository interfaces bound to
 * their Impl classes.
 */
package de.rendavia.mticket.buyticket.favorite

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.rendavia.mticket.database.DatabaseProvider
import de.rendavia.mticket.peer.product.FavoritePeer

@Module
@InstallIn(SingletonComponent::class)
interface FavoriteModule {

    companion object {
        /**
         * Unscoped, so each injection builds its own FavoritePeer.
         */
        @Provides
        fun provideFavoritePeer(databaseProvider: DatabaseProvider): FavoritePeer {
            return FavoritePeer(databaseProvider)
        }
    }

    @Binds
    fun favoritePeerWrapper(impl: FavoritePeerWrapperImpl): FavoritePeerWrapper

    @Binds
    fun favoriteRepository(impl: FavoriteRepositoryImpl): FavoriteRepository
}
