/*
 * Dagger module for the invocation debug screen. It builds the InvocationPeer from Context and
 * DatabaseProvider. It also binds the repository and peer-wrapper interfaces to their
 * implementations, so the view model's repository reaches the peer through the wrapper.
 */
package de.rendavia.mticket.fragment.debug.invocation

import android.content.Context
import dagger.Binds
import dagger.Module
import dagger.Provides
import de.rendavia.mticket.database.DatabaseProvider
import de.rendavia.mticket.peer.invocation.InvocationPeer

@Module
interface InvocationModule {

    @Module
    companion object {
        @Provides
        fun provideInvocationPeer(
            context: Context,
            databaseProvider: DatabaseProvider
        ): InvocationPeer {
            return InvocationPeer(context, databaseProvider)
        }
    }

    @Binds
    fun invocationRepository(impl: InvocationRepositoryImpl): InvocationRepository

    @Binds
    fun invocationPeerWrapper(impl: InvocationPeerWrapperImpl): InvocationPeerWrapper

}
