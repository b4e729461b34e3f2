/*
 * Tells Hilt, for the app-wide singleton component, how to build a PersonalTopSellerPeer from the
 * DatabaseProvider and which class serves TopSellerRepository.
 */
package de.rendavia.mticket.buyticket.dashboard.topseller

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.rendavia.mticket.database.DatabaseProvider
import de.rendavia.mticket.peer.product.PersonalTopSellerPeer

@Module
@InstallIn(SingletonComponent::class)
interface TopSellerModule {

    companion object {
        /**
         * Carries no scope annotation, so each injection gets a new peer.
         */
        @Provides
        fun providePersonalTopSellerPeer(databaseProvider: DatabaseProvider): PersonalTopSellerPeer {
            return PersonalTopSellerPeer(databaseProvider)
        }
    }

    @Binds
    fun topSellerRepository(impl: TopSellerRepositoryImpl): TopSellerRepository
}
