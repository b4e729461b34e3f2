/*
 * Dagger module that binds the credit repository and peer wrapper interfaces to their
 * implementations and builds the credit peer.
 */
package de.rendavia.mticket.buyticket.credit

import android.content.Context
import dagger.Binds
import dagger.Module
import dagger.Provides
import de.rendavia.mticket.backend.BackendManager
import de.rendavia.mticket.database.DatabaseProvider
import de.rendavia.mticket.peer.credit.CreditPeer
import de.rendavia.mticket.peer.credit.CreditPeerWrapper
import de.rendavia.mticket.peer.credit.CreditPeerWrapperImpl

@Module
interface CreditModule {
    @Binds
    fun creditRepository(creditRepositoryImpl: CreditRepositoryImpl): CreditRepository

    @Binds
    fun creditPeerWrapper(creditPeerWrapperImpl: CreditPeerWrapperImpl): CreditPeerWrapper

    @Module
    companion object {
        /**
         * The binding is unscoped, so every injection creates a new CreditPeer. Each one reads the
         * active backend's key at the moment it is created.
         */
        @Provides
        fun provideCreditPeer(context: Context, databaseProvider: DatabaseProvider): CreditPeer =
            CreditPeer(context, databaseProvider, BackendManager.getActiveBackend().key)
    }
}
